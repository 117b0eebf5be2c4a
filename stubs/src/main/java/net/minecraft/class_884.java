// Stand-in for Minecraft's CowEntityRenderer (class_884).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_884 extends class_927<class_10730, class_10750, class_560> {
    public class_884(class_5617.class_5618 context) {}
    public class_10750 method_62399() { return null; }
    public void method_62400(class_10730 p0, class_10750 p1, float p2) {}
    public class_2960 method_67474(class_10750 p0) { return null; }
}
