// Stand-in for Minecraft's Packet (class_2596): something sent to a player; its toString says what.
package net.minecraft;

public interface class_2596<T> {
}
