// Stand-in for Minecraft's AbstractBlock (class_4970).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_4970 {
    public void method_9514(class_2680 p0, class_3218 p1, class_2338 p2, class_5819 p3) {}
    public class_1269 method_55765(class_1799 p0, class_2680 p1, class_1937 p2, class_2338 p3, class_1657 p4, class_1268 p5, class_3965 p6) { return null; }
    public class_1269 method_55766(class_2680 p0, class_1937 p1, class_2338 p2, class_1657 p3, class_3965 p4) { return null; }
    public static class class_2251 {
        public class_4970.class_2251 method_9618() { return null; }
        public class_4970.class_2251 method_9626(class_2498 p0) { return null; }
        public class_4970.class_2251 method_9629(float p0, float p1) { return null; }
        public class_4970.class_2251 method_9631(ToIntFunction<class_2680> p0) { return null; }
        public class_4970.class_2251 method_9632(float p0) { return null; }
        public class_4970.class_2251 method_9634() { return null; }
        public static class_4970.class_2251 method_9637() { return null; }
        public class_4970.class_2251 method_9640() { return null; }
        public class_4970.class_2251 method_63500(class_5321<class_2248> p0) { return null; }
    }
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        public boolean method_26164(class_6862<class_2248> p0) { return false; }
        public boolean method_26184(class_4538 p0, class_2338 p1) { return false; }
        public class_2248 method_26204() { return null; }
        public float method_26214(class_1922 p0, class_2338 p1) { return 0F; }
        public boolean method_26215() { return false; }
        public class_3610 method_26227() { return null; }
        public boolean method_26234(class_1922 p0, class_2338 p1) { return false; }
        public boolean method_27852(class_2248 p0) { return false; }
        public boolean method_45474() { return false; }
    }
}
