// Stand-in for Minecraft's ChickenEntityRenderer (class_882).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_882 extends class_927<class_1428, class_10009, class_583<class_10009>> {
    public class_882(class_5617.class_5618 context) {}
    public class_2960 method_3892(class_10009 p0) { return null; }
    public class_10009 method_62396() { return null; }
    public void method_62397(class_1428 p0, class_10009 p1, float p2) {}
}
