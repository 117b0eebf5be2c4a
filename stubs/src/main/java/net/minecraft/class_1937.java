// Stand-in for Minecraft's World (class_1937).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1937 implements class_1936 {
    public class_5819 field_9229;
    public boolean method_8419() { return false; }
    public void method_8437(class_1297 p0, double p1, double p2, double p3, float p4, class_1937.class_7867 p5) {}
    public boolean method_8477(class_2338 p0) { return false; }
    public long method_8532() { return 0; }
    public void method_8537(class_1297 p0, double p1, double p2, double p3, float p4, boolean p5, class_1937.class_7867 p6) {}
    public class_5321<class_1937> method_27983() { return null; }
    public class_8109 method_48963() { return null; }
    public void method_60511(class_1297 p0, double p1, double p2, double p3, class_6880<class_3414> p4, class_3419 p5, float p6, float p7) {}
    @org.jetbrains.annotations.Nullable public class_1297 method_66347(UUID p0) { return null; }
    public long method_75260() { return 0; }
    public enum class_7867 {
        field_40890, field_40891;
    }
}
