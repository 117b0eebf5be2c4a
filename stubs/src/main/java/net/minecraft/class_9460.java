// Stand-in for Minecraft's EquipmentHolder (class_9460).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9460 {
    public default void method_5946(class_1304 p0, float p1) {}
}
