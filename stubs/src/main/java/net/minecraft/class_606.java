// Stand-in for Minecraft's SkeletonEntityModel (class_606).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_606<S extends class_10066> extends class_572<S> {
    public class_606(class_630 root) {}
    public void method_19690(S p0) {}
}
