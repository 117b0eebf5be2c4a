// Stand-in for Minecraft's ArrowEntityRenderState (class_10074): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10074 extends class_9999 {
    public class_10074() {}
}
