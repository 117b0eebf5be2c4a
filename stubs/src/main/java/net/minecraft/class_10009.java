// Stand-in for Minecraft's ChickenEntityRenderState (class_10009): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10009 extends class_10042 {
    public class_10009() {}
}
