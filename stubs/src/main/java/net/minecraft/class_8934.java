// Stand-in for Minecraft's LootableInventory (class_8934).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_8934 extends class_1263 {
    public default void method_54867(class_5321<class_52> p0, long p1) {}
}
