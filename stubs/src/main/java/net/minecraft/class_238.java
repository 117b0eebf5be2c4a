// Stand-in for Minecraft's Box (class_238).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_238 {
    public double field_1325;
    public class_238(class_2338 pos) {}
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {}
    public class_243 method_1005() { return null; }
    public class_238 method_1014(double p0) { return null; }
}
