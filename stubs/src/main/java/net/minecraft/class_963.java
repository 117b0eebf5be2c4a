// Stand-in for Minecraft's VillagerEntityRenderer (class_963).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_963 extends class_927<class_1646, class_10080, class_583<class_10080>> {
    public class_963(class_5617.class_5618 context) {}
    public class_2960 method_4151(class_10080 p0) { return null; }
    public void method_62567(class_1646 p0, class_10080 p1, float p2) {}
    public class_10080 method_62568() { return null; }
}
