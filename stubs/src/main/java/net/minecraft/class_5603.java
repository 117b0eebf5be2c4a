// Stand-in for Minecraft's ModelTransform (class_5603).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_5603() {
    public static final class_5603 field_27701 = null; // ModelTransform.NONE
    public static class_5603 method_32090(float p0, float p1, float p2) { return null; }
    public static class_5603 method_32091(float p0, float p1, float p2, float p3, float p4, float p5) { return null; }
    public static class_5603 method_32092(float p0, float p1, float p2) { return null; }
}
