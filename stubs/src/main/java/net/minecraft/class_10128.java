// Stand-in for Minecraft's ConsumableComponents (class_10128).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10128 {
    public static final class_10124 field_53786 = null; // ConsumableComponents.GOLDEN_APPLE
}
