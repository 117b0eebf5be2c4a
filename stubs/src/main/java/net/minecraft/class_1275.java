// Stand-in for Minecraft's Nameable (class_1275).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1275 {
    public default class_2561 method_5476() { return null; }
    @org.jetbrains.annotations.Nullable public default class_2561 method_5797() { return null; }
}
