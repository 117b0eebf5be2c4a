// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1792 implements class_1935 {
    public static final class_2960 field_8001 = null; // Item.BASE_ATTACK_SPEED_MODIFIER_ID
    public static final class_2960 field_8006 = null; // Item.BASE_ATTACK_DAMAGE_MODIFIER_ID
    public class_1792(class_1792.class_1793 settings) {}
    public class_1269 method_7836(class_1937 p0, class_1657 p1, class_1268 p2) { return null; }
    public boolean method_7840(class_1799 p0, class_1937 p1, class_1309 p2, int p3) { return false; }
    public class_1269 method_7847(class_1799 p0, class_1657 p1, class_1309 p2, class_1268 p3) { return null; }
    public int method_7881(class_1799 p0, class_1309 p1) { return 0; }
    public class_1269 method_7884(class_1838 p0) { return null; }
    public void method_7888(class_1799 p0, class_3218 p1, class_1297 p2, class_1304 p3) {}
    public static class class_1793 {
        public class_1793() {}
        public class_1792.class_1793 method_7889(int p0) { return null; }
        public class_1792.class_1793 method_7894(class_1814 p0) { return null; }
        public class_1792.class_1793 method_7895(int p0) { return null; }
        public <T> class_1792.class_1793 method_57349(class_9331<T> p0, T p1) { return null; }
        public class_1792.class_1793 method_63685() { return null; }
        public class_1792.class_1793 method_63686(class_5321<class_1792> p0) { return null; }
        public class_1792.class_1793 method_66330(class_9886 p0, float p1, float p2) { return null; }
        public class_1792.class_1793 method_66333(class_9886 p0, float p1, float p2) { return null; }
    }
}
