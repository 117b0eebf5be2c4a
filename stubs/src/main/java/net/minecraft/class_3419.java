// Stand-in for Minecraft's SoundCategory (class_3419): the sound categories the mod plays in.
package net.minecraft;

public enum class_3419 {
    field_15245, // BLOCKS
    field_15248, // PLAYERS
    field_15251, // HOSTILE
    field_15252, // WEATHER
    field_15254, // NEUTRAL
    field_15256  // AMBIENT
}
