// Stand-in for Minecraft's PigEntityRenderer (class_932).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_932 extends class_927<class_1452, class_10053, class_583<class_10053>> {
    public class_932(class_5617.class_5618 context) {}
    public class_2960 method_4087(class_10053 p0) { return null; }
    public void method_62506(class_1452 p0, class_10053 p1, float p2) {}
    public class_10053 method_62507() { return null; }
}
