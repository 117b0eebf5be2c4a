// Stand-in for Minecraft's PigEntityRenderState (class_10053): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10053 extends class_10042 {
    public class_10053() {}
}
