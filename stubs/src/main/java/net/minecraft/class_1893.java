// Stand-in for Minecraft's Enchantments (class_1893).
package net.minecraft;

import java.util.*;
import java.util.function.*;

/**
 * Only two keys, unlike the game's full list.
 */
public class class_1893 {
    public static final class_5321<class_1887> field_9111 = class_5321.of("minecraft:protection"); // Enchantments.PROTECTION
    public static final class_5321<class_1887> field_9118 = class_5321.of("minecraft:sharpness"); // Enchantments.SHARPNESS
}
