// Stand-in for Minecraft's SheepEntityRenderer (class_941).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_941 extends class_927<class_1472, class_10063, class_583<class_10063>> {
    public class_941(class_5617.class_5618 context) {}
    public class_2960 method_4106(class_10063 p0) { return null; }
    public void method_62522(class_1472 p0, class_10063 p1, float p2) {}
    public class_10063 method_62523() { return null; }
}
