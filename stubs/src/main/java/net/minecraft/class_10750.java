// Stand-in for Minecraft's CowEntityRenderState (class_10750): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10750 extends class_10042 {
    public class_10750() {}
}
