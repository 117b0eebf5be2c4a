// Stand-in for Minecraft's Properties (class_2741).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2741 {
    public static final class_2754<class_2350> field_12481 = null; // Properties.HORIZONTAL_FACING
    public static final class_2754<class_2350.class_2351> field_12496 = null; // Properties.AXIS
    public static final class_2758 field_12532 = null; // Properties.ROTATION
}
