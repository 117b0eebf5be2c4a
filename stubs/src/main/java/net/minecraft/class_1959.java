// Stand-in for Minecraft's Biome (class_1959): a biome known by its id (toString), one object per id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1959 {
    private static final Map<String, class_6880<class_1959>> ENTRIES = new HashMap<>();
    private final String id;

    private class_1959(String id) { this.id = id; }

    /** The registry entry of the biome with this id, e.g. "minecraft:plains". */
    public static class_6880<class_1959> entry(String id) {
        return ENTRIES.computeIfAbsent(id, i -> new class_6880.class_6883<>(
                class_5321.method_29179(class_5321.of("minecraft:worldgen/biome"), class_2960.method_60654(i)), new class_1959(i)));
    }
    @Override public String toString() { return id; }
}
