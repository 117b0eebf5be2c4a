// Stand-in for Minecraft's DataTracker (class_2945).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2945 {
    public <T> void method_12778(class_2940<T> p0, T p1) {}
    public <T> T method_12789(class_2940<T> p0) { return null; }
    public static <T> class_2940<T> method_12791(Class<? extends class_9221> p0, class_2941<T> p1) { return null; }
    public static class class_9222 {
        public <T> class_2945.class_9222 method_56912(class_2940<T> p0, T p1) { return null; }
    }
}
