// Stand-in for Minecraft's Vec3i (class_2382): three ints, value-equal.
package net.minecraft;

public class class_2382 {
    protected final int x, y, z;

    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public double method_10262(class_2382 o) { return method_10268(o.x, o.y, o.z); }
    public double method_10268(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    @Override public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Prints "x y z", where Minecraft's Vec3i prints the MoreObjects form, e.g. BlockPos{x=1, y=2,
     * z=3}.
     */
    @Override public String toString() { return x + " " + y + " " + z; }
}
