// Stand-in for Minecraft's Direction (class_2350).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_2350 {
    field_11034, field_11035, field_11039, field_11043;
    public static class_2350 method_10142(double p0, double p1, double p2) { return null; }
    public int method_10148() { return 0; }
    public int method_10165() { return 0; }
    public class_2350 method_10170() { return null; }
    public enum class_2351 {
        ;
    }
    public enum class_2353 implements Iterable<class_2350>, java.util.function.Predicate<class_2350> {
        field_11062;
        public class_2350 method_10183(class_5819 p0) { return null; }
    }
}
