// Stand-in for Minecraft's ModelPartBuilder (class_5606).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5606 {
    public class_5606 method_32097(float p0, float p1, float p2, float p3, float p4, float p5) { return null; }
    public class_5606 method_32101(int p0, int p1) { return null; }
    public static class_5606 method_32108() { return null; }
}
