// Stand-in for Minecraft's LivingEntityRenderState (class_10042): adds the walk phase and amplitude of a living entity, and its
// drawn scale.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53450;
    public float field_53451;
    /** The game's baseScale (the scale attribute) times its ageScale (0.5 for a baby, drawn by the game's baby models). */
    public float scale = 1F;
    public class_10042() {}
}
