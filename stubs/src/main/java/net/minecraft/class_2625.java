// Stand-in for Minecraft's SignBlockEntity (class_2625): the text on a sign's front and back; writing it is printed.
package net.minecraft;

public class class_2625 extends class_2586 {
    private class_8242 front = new class_8242(), back = new class_8242();

    public class_2625(class_2338 pos) { super(pos); }
    public boolean method_49840(class_8242 text, boolean isFront) {
        if (isFront) front = text; else back = text;
        standin.Out.line("sign " + pos + (isFront ? " front: " : " back: ") + text);
        return true;
    }
    public class_8242 method_49853() { return front; }
    public class_8242 back() { return back; }
}
