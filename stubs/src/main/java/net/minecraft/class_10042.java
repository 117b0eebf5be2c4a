// Stand-in for Minecraft's LivingEntityRenderState (class_10042): adds the walk phase and amplitude of a living entity.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53450;
    public float field_53451;
    public class_10042() {}
}
