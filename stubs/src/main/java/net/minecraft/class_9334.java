// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9334 {
    public static final class_9331<class_9291> field_49614 = null; // DataComponentTypes.LODESTONE_TRACKER
    public static final class_9331<class_9279> field_49628 = null; // DataComponentTypes.CUSTOM_DATA
    public static final class_9331<class_2561> field_49631 = null; // DataComponentTypes.CUSTOM_NAME
    public static final class_9331<class_9290> field_49632 = null; // DataComponentTypes.LORE
    public static final class_9331<class_9285> field_49636 = null; // DataComponentTypes.ATTRIBUTE_MODIFIERS
    public static final class_9331<class_9282> field_49644 = null; // DataComponentTypes.DYED_COLOR
    public static final class_9331<class_4174> field_50075 = null; // DataComponentTypes.FOOD
    public static final class_9331<class_10124> field_53964 = null; // DataComponentTypes.CONSUMABLE
}
