// Stand-in for Minecraft's BipedEntityRenderer (class_909).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_927<T, S, M> {
    public class_909(class_5617.class_5618 ctx, M model, float shadowRadius) {}
    public void method_62366(T p0, S p1, float p2) {}
}
