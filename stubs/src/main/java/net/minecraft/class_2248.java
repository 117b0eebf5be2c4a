// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2248 extends class_4970 implements class_1935 {
    public class_2248(class_4970.class_2251 settings) {}
    public void method_9496(class_2680 p0, class_1937 p1, class_2338 p2, class_5819 p3) {}
    public class_2680 method_9564() { return null; }
    public void method_9567(class_1937 p0, class_2338 p1, class_2680 p2, class_1309 p3, class_1799 p4) {}
    public class_2680 method_9576(class_1937 p0, class_2338 p1, class_2680 p2, class_1657 p3) { return null; }
    public static void method_9577(class_1937 p0, class_2338 p1, class_1799 p2) {}
    public void method_9591(class_1937 p0, class_2338 p1, class_2680 p2, class_1297 p3) {}
}
