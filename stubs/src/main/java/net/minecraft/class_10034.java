// Stand-in for Minecraft's BipedEntityRenderState (class_10034): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10034 extends class_10042 {
    public class_10034() {}
}
