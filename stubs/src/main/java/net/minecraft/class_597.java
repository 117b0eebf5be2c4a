// Stand-in for Minecraft's QuadrupedEntityModel (class_597).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_597<T extends class_10042> extends class_583<T> {
    public class_630 field_3535;
    public class_630 field_3538;
    public class_630 field_27476;
    public class_630 field_27477;
    public class_630 field_27478;
    public class_630 field_27479;
    public void method_62089(T p0) {}
}
