// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = null; // ItemStack.EMPTY
    public class_1799(class_1935 item) {}
    public class_1799(class_1935 item, int count) {}
    public void method_7934(int p0) {}
    public int method_7947() { return 0; }
    public boolean method_7960() { return false; }
    public class_2561 method_7964() { return null; }
    public class_1799 method_7972() { return null; }
    public void method_7978(class_6880<class_1887> p0, int p1) {}
    public boolean method_31573(class_6862<class_1792> p0) { return false; }
    public boolean method_31574(class_1792 p0) { return false; }
    @org.jetbrains.annotations.Nullable public <T> T method_57379(class_9331<T> p0, T p1) { return null; }
    @org.jetbrains.annotations.Nullable public <T> T method_57381(class_9331<? extends T> p0) { return null; }
}
