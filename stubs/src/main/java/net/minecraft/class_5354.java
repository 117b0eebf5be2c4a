// Stand-in for Minecraft's Angerable (class_5354): a marker here for a neutral mob, which the hostile goals send after no player.
package net.minecraft;

public interface class_5354 {
}
