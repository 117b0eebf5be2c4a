// Stand-in for Minecraft's BipedEntityModel (class_572).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_572<T extends class_10034> extends class_583<T> {
    public class_630 field_3391;
    public class_630 field_3392;
    public class_630 field_3397;
    public class_630 field_3398;
    public class_630 field_3401;
    public class_630 field_27433;
    public class_572(class_630 root) {}
    public void method_17087(T p0) {}
}
