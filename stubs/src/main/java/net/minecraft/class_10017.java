// Stand-in for Minecraft's EntityRenderState (class_10017): what a renderer copies from the entity to draw it (its age).
package net.minecraft;

public class class_10017 {
    public float field_53328;
}
