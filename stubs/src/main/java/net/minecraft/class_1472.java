// Stand-in for Minecraft's SheepEntity (class_1472): wool colour and sheared state.
package net.minecraft;

public class class_1472 extends class_1429 {
    private class_1767 color = class_1767.method_7791(0);
    private boolean sheared;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) { super(type, world); }

    public void method_6631(class_1767 color) { this.color = color; }
    public class_1767 method_6633() { return color; }
    /**
     * Wool never grows back in this stub, whereas Minecraft sheep regrow it by eating grass.
     */
    public void method_6635(boolean sheared) { this.sheared = sheared; }
    public boolean method_6629() { return sheared; }
}
