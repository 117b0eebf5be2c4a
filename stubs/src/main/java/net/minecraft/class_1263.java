// Stand-in for Minecraft's Inventory (class_1263).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1263 {
    public default void method_5431() {}
    public default class_1799 method_5438(int p0) { return null; }
    public default int method_5439() { return 0; }
    public default void method_5447(int p0, class_1799 p1) {}
}
