// Stand-in for Minecraft's LivingEntityRenderer (class_922).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    public class_583 field_4737;
    public abstract class_2960 method_3885(S p0);
    public void method_62355(T p0, S p1, float p2) {}
}
