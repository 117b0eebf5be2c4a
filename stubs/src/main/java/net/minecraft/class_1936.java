// Stand-in for Minecraft's WorldAccess (class_1936).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1936 extends class_4538 {
    public default void method_8396(class_1297 p0, class_2338 p1, class_3414 p2, class_3419 p3, float p4, float p5) {}
    public default void method_8406(class_2394 p0, double p1, double p2, double p3, double p4, double p5, double p6) {}
    public default class_5819 method_8409() { return null; }
    @org.jetbrains.annotations.Nullable public default MinecraftServer method_8503() { return null; }
}
