// Stand-in for Minecraft's BlockEntity (class_2586): extra data held at one block position.
package net.minecraft;

public abstract class class_2586 {
    protected final class_2338 pos;
    protected class_2586(class_2338 pos) { this.pos = pos; }
    public class_2338 pos() { return pos; }
    public void method_5431() {}
}
