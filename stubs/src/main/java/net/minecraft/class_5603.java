// Stand-in for Minecraft's ModelTransform (class_5603): a part's resting pivot, rotation (radians) and scale.
package net.minecraft;

public record class_5603(float x, float y, float z, float pitch, float yaw, float roll, float xScale, float yScale, float zScale) {
    public static final class_5603 field_27701 = method_32090(0, 0, 0); // NONE

    /** pivot */
    public static class_5603 method_32090(float x, float y, float z) { return method_32091(x, y, z, 0, 0, 0); }

    /** of: pivot and rotation */
    public static class_5603 method_32091(float x, float y, float z, float pitch, float yaw, float roll) {
        return new class_5603(x, y, z, pitch, yaw, roll, 1, 1, 1);
    }

    /** rotation only */
    public static class_5603 method_32092(float pitch, float yaw, float roll) { return method_32091(0, 0, 0, pitch, yaw, roll); }
}
