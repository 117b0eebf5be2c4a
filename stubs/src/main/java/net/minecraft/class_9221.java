// Stand-in for Minecraft's DataTracked (class_9221).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9221 {
    public default void method_5674(class_2940<?> p0) {}
}
