// Stand-in for Minecraft's DataComponentTypes (class_9334): the component types the mod uses, each a distinct object with its id.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9291> field_49614 = class_9331.of("minecraft:lodestone_tracker"); // LODESTONE_TRACKER
    public static final class_9331<class_9279> field_49628 = class_9331.of("minecraft:custom_data"); // CUSTOM_DATA
    public static final class_9331<class_2561> field_49631 = class_9331.of("minecraft:custom_name"); // CUSTOM_NAME
    public static final class_9331<class_9290> field_49632 = class_9331.of("minecraft:lore"); // LORE
    public static final class_9331<class_9285> field_49636 = class_9331.of("minecraft:attribute_modifiers"); // ATTRIBUTE_MODIFIERS
    public static final class_9331<class_9282> field_49644 = class_9331.of("minecraft:dyed_color"); // DYED_COLOR
    public static final class_9331<class_4174> field_50075 = class_9331.of("minecraft:food"); // FOOD
    public static final class_9331<class_10124> field_53964 = class_9331.of("minecraft:consumable"); // CONSUMABLE
}
