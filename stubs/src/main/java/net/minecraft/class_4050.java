// Stand-in for Minecraft's EntityPose (class_4050).
package net.minecraft;

public enum class_4050 {
    /** STANDING, SLEEPING, SWIMMING, CROUCHING. */
    field_18076, field_18078, field_18079, field_18081;
}
