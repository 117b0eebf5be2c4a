// Stand-in for Minecraft's VillagerEntityRenderState (class_10080): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10080 extends class_10042 {
    public class_10080() {}
}
