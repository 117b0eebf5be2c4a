// Stand-in for Minecraft's ProjectileEntityRenderState (class_9999): a render state kind with nothing of its own here.
package net.minecraft;

public class class_9999 extends class_10017 {
}
