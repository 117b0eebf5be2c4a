// Stand-in for Minecraft's Chunk (class_2791): a 16x16 column of the flat world, known by its chunk coordinates.
package net.minecraft;

public class class_2791 {
    private final int x, z;
    public class_2791(int x, int z) { this.x = x; this.z = z; }
    public int x() { return x; }
    public int z() { return z; }
}
