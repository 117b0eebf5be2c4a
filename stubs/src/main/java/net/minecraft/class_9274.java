// Stand-in for Minecraft's AttributeModifierSlot (class_9274).
package net.minecraft;

public enum class_9274 {
    /** ANY, MAINHAND, OFFHAND. */
    field_49216, field_49217, field_49218;
}
