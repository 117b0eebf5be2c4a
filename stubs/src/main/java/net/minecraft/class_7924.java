// Stand-in for Minecraft's RegistryKeys (class_7924).
package net.minecraft;

import java.util.*;
import java.util.function.*;

/**
 * Keys naming six registries: items, placed features, blocks, enchantments, entity types and item
 * groups.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.of("minecraft:item"); // RegistryKeys.ITEM
    public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.of("minecraft:worldgen/placed_feature"); // RegistryKeys.PLACED_FEATURE
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.of("minecraft:block"); // RegistryKeys.BLOCK
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.of("minecraft:enchantment"); // RegistryKeys.ENCHANTMENT
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.of("minecraft:entity_type"); // RegistryKeys.ENTITY_TYPE
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.of("minecraft:item_group"); // RegistryKeys.ITEM_GROUP
}
