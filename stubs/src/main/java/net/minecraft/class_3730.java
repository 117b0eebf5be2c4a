// Stand-in for Minecraft's SpawnReason (class_3730).
package net.minecraft;

public enum class_3730 {
    /** NATURAL, TRIGGERED, COMMAND, REINFORCEMENT, SPAWN_EGG, EVENT, CONVERSION. */
    field_16459, field_16461, field_16462, field_16463, field_16465, field_16467, field_16468;
}
