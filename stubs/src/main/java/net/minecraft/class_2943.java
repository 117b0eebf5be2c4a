// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = null; // TrackedDataHandlerRegistry.BOOLEAN
    public static final class_2941<Integer> field_13327 = null; // TrackedDataHandlerRegistry.INTEGER
}
