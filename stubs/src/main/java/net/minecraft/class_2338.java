// Stand-in for Minecraft's BlockPos (class_2338).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {}
    public class_2338 method_10062() { return null; }
    public long method_10063() { return 0; }
    public class_2338 method_10069(int p0, int p1, int p2) { return null; }
    public class_2338 method_10074() { return null; }
    public class_2338 method_10079(class_2350 p0, int p1) { return null; }
    public class_2338 method_10084() { return null; }
    public class_2338 method_10086(int p0) { return null; }
    public class_2338 method_10087(int p0) { return null; }
    public class_2338 method_10093(class_2350 p0) { return null; }
    public static Iterable<class_2338> method_10097(class_2338 p0, class_2338 p1) { return null; }
    public static class_2338 method_49637(double p0, double p1, double p2) { return null; }
    public static class_2338 method_49638(class_2374 p0) { return null; }
}
