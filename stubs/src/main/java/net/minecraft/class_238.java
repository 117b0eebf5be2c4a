// Stand-in for Minecraft's Box (class_238): an axis-aligned box between two corners.
package net.minecraft;

public class class_238 {
    public final double minX, minY, minZ, maxX, maxZ;
    public final double field_1325; // maxY

    public class_238(class_2338 pos) { this(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1); }
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); field_1325 = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public class_243 method_1005() { return new class_243((minX + maxX) / 2, (minY + field_1325) / 2, (minZ + maxZ) / 2); }
    public class_238 method_1014(double d) { return new class_238(minX - d, minY - d, minZ - d, maxX + d, field_1325 + d, maxZ + d); }
    public boolean intersects(class_238 b) {
        return minX < b.maxX && maxX > b.minX && minY < b.field_1325 && field_1325 > b.minY && minZ < b.maxZ && maxZ > b.minZ;
    }
    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < field_1325 && z >= minZ && z < maxZ;
    }
    /**
     * Minecraft's Box prints the form AABB[minX, minY, minZ] -> [maxX, maxY, maxZ] instead of this
     * box[...] text.
     */
    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + field_1325 + ", " + maxZ + "]"; }
}
