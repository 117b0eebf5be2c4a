// Stand-in for Minecraft's Vec3i (class_2382).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2382 implements Comparable<class_2382> {
    public int method_10260() { return 0; }
    public double method_10262(class_2382 p0) { return 0D; }
    public int method_10263() { return 0; }
    public int method_10264() { return 0; }
    public double method_10268(double p0, double p1, double p2) { return 0D; }
}
