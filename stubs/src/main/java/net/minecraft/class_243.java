// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_243 implements class_2374 {
    public double field_1350;
    public double field_1351;
    public double field_1352;
    public class_243(double x, double y, double z) {}
    public class_243 method_1019(class_243 p0) { return null; }
    public class_243 method_1020(class_243 p0) { return null; }
    public class_243 method_1021(double p0) { return null; }
    public double method_1022(class_243 p0) { return 0D; }
    public double method_1026(class_243 p0) { return 0D; }
    public double method_1027() { return 0D; }
    public class_243 method_1029() { return null; }
    public class_243 method_1031(double p0, double p1, double p2) { return null; }
    public double method_1033() { return 0D; }
    public class_243 method_18805(double p0, double p1, double p2) { return null; }
    public static class_243 method_24953(class_2382 p0) { return null; }
    public double method_37267() { return 0D; }
    public double method_37268() { return 0D; }
}
