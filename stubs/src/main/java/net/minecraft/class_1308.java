// Stand-in for Minecraft's MobEntity (class_1308).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1308 extends class_1309 implements class_8152, class_9460 {
    public class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    public class_1355 field_6185;
    public class_1355 field_6201;
    public class_1408 method_5942() { return null; }
    public void method_5959() {}
    public void method_5971() {}
    public void method_5980(class_1309 p0) {}
    public class_1333 method_5988() { return null; }
    public boolean method_6510() { return false; }
    public void method_7217(boolean p0) {}
    public static class_5132.class_5133 method_26828() { return null; }
}
