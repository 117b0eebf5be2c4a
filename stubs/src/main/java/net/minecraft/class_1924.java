// Stand-in for Minecraft's EntityView (class_1924).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1924 {
    public default <T extends class_1297> List<T> method_8390(Class<T> p0, class_238 p1, Predicate<? super T> p2) { return null; }
    public default List<? extends class_1657> method_18456() { return null; }
    @org.jetbrains.annotations.Nullable public default class_1657 method_18460(class_1297 p0, double p1) { return null; }
    public default <T extends class_1297> List<T> method_18467(Class<T> p0, class_238 p1) { return null; }
    @org.jetbrains.annotations.Nullable public default class_1657 method_18470(UUID p0) { return null; }
}
