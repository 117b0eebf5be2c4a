// Stand-in for Minecraft's Permission (class_12087): a named permission that needs an op level.
package net.minecraft;

public record class_12087(String id, int level) {
}
