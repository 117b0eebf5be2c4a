// Stand-in for Minecraft's Angerable (class_5354): a marker here (the enderman is one).
package net.minecraft;

public interface class_5354 {
}
