// Stand-in for Minecraft's SheepEntityRenderState (class_10063): a render state kind with nothing of its own here.
package net.minecraft;

public class class_10063 extends class_10042 {
    public class_10063() {}
}
