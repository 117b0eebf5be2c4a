// Stand-in for Minecraft's DynamicRegistryManager (class_5455): finds a registry by its key (an empty one for keys without values here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_5455 {
    class_5455 INSTANCE = new class_5455() {};
    Map<String, class_2378<?>> REGISTRIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        String id = key.method_29177().toString();
        return (class_2378<E>) REGISTRIES.computeIfAbsent(id, i -> switch (i) {
            case "minecraft:block" -> class_7923.field_41175;
            case "minecraft:item" -> class_7923.field_41178;
            case "minecraft:entity_type" -> class_7923.field_41177;
            case "minecraft:item_group" -> class_7923.field_44687;
            case "minecraft:sound_event" -> class_7923.SOUND_EVENT;
            default -> new class_7922<>(i);
        });
    }
}
