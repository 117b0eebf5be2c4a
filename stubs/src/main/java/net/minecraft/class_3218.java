// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3218 extends class_1937 {
    public void method_27910(int p0, int p1, boolean p2, boolean p3) {}
    public void method_29199(long p0) {}
    public class_1928 method_64395() { return null; }
    public <T extends class_2394> int method_65096(T p0, double p1, double p2, double p3, int p4, double p5, double p6, double p7, double p8) { return 0; }
}
