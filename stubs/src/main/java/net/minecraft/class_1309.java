// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1309 extends class_1297 {
    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    public float field_6212;
    public float field_6241;
    public float field_6250;
    public float field_6283;
    public void method_5673(class_1304 p0, class_1799 p1) {}
    @org.jetbrains.annotations.Nullable public class_1324 method_5996(class_6880<class_1320> p0) { return null; }
    public class_1799 method_5998(class_1268 p0) { return null; }
    public boolean method_6012() { return false; }
    public void method_6025(float p0) {}
    public void method_6033(float p0) {}
    public class_1799 method_6047() { return null; }
    public boolean method_6057(class_1297 p0) { return false; }
    public float method_6063() { return 0F; }
    public void method_6078(class_1282 p0) {}
    public boolean method_6092(class_1293 p0) { return false; }
    public boolean method_6109() { return false; }
    @org.jetbrains.annotations.Nullable public class_1293 method_6112(class_6880<class_1291> p0) { return null; }
    public class_1799 method_6118(class_1304 p0) { return null; }
    public boolean method_6121(class_3218 p0, class_1297 p1) { return false; }
    public void method_6122(class_1268 p0, class_1799 p1) {}
    public boolean method_18395(class_1309 p0) { return false; }
    public double method_45325(class_6880<class_1320> p0) { return 0D; }
    public void method_49481(class_1657 p0, class_243 p1) {}
    public class_243 method_49482(class_1657 p0, class_243 p1) { return null; }
    public float method_49485(class_1657 p0) { return 0F; }
    public class_4048 method_55694(class_4050 p0) { return null; }
}
