// Stand-in for Minecraft's CommandRegistryAccess (class_7157): handed to command registration; the mod's literal-only commands never read it.
package net.minecraft;

public interface class_7157 {
}
