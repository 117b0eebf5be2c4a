// Stand-in for Minecraft's BlockView (class_1922).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1922 extends class_5539 {
    public default class_3610 method_8316(class_2338 p0) { return null; }
    public default class_2680 method_8320(class_2338 p0) { return null; }
    @org.jetbrains.annotations.Nullable public default class_2586 method_8321(class_2338 p0) { return null; }
}
