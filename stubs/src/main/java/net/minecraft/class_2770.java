// Stand-in for Minecraft's StopSoundS2CPacket (class_2770): stops a sound (null: every sound) for one player.
package net.minecraft;

public record class_2770(@org.jetbrains.annotations.Nullable class_2960 soundId, @org.jetbrains.annotations.Nullable class_3419 category) implements class_2596<Object> {
    @Override public String toString() { return "minecraft:stop_sound " + (soundId == null ? "all" : soundId); }
}
