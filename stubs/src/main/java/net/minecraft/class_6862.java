// Stand-in for Minecraft's TagKey (class_6862): a tag id and, here, the ids of its members (the tags' data files).
package net.minecraft;

import java.util.*;

public record class_6862<T>(class_2960 id, Set<String> members) {
    private static final String ORES = "minecraft:coal_ore minecraft:iron_ore minecraft:copper_ore minecraft:gold_ore "
            + "minecraft:redstone_ore minecraft:lapis_ore minecraft:diamond_ore minecraft:emerald_ore "
            + "minecraft:deepslate_coal_ore minecraft:deepslate_iron_ore minecraft:deepslate_copper_ore minecraft:deepslate_gold_ore "
            + "minecraft:deepslate_redstone_ore minecraft:deepslate_lapis_ore minecraft:deepslate_diamond_ore "
            + "minecraft:deepslate_emerald_ore minecraft:nether_gold_ore minecraft:nether_quartz_ore";
    /**
     * Each tag has a short fixed member list (beds holds just two colours, logs lacks cherry and
     * mangrove), whereas the game loads tags from data packs, where they can include other tags.
     */
    private static final Map<String, String> DATA = Map.of(
            "minecraft:logs", "minecraft:oak_log minecraft:birch_log minecraft:spruce_log minecraft:jungle_log minecraft:acacia_log minecraft:dark_oak_log minecraft:stripped_oak_log",
            "minecraft:leaves", "minecraft:oak_leaves minecraft:birch_leaves minecraft:spruce_leaves minecraft:jungle_leaves minecraft:acacia_leaves minecraft:dark_oak_leaves",
            "minecraft:sand", "minecraft:sand minecraft:red_sand",
            "minecraft:dirt", "minecraft:dirt minecraft:grass_block minecraft:coarse_dirt minecraft:podzol minecraft:rooted_dirt minecraft:mud",
            "minecraft:beds", "minecraft:red_bed minecraft:white_bed",
            "minecraft:doors", "minecraft:oak_door minecraft:iron_door",
            "minecraft:wooden_doors", "minecraft:oak_door",
            "minecraft:impermeable", "minecraft:glass",
            "minecraft:base_stone_overworld", "minecraft:stone minecraft:granite minecraft:diorite minecraft:andesite minecraft:deepslate minecraft:tuff",
            "c:ores", ORES);
    private static final Map<String, String> MORE = Map.of("minecraft:water", "minecraft:water minecraft:flowing_water",
            "minecraft:axes", "minecraft:wooden_axe minecraft:stone_axe minecraft:iron_axe minecraft:golden_axe minecraft:diamond_axe minecraft:netherite_axe",
            "minecraft:dyeable", "minecraft:leather_helmet minecraft:leather_chestplate minecraft:leather_leggings minecraft:leather_boots",
            "minecraft:is_ocean", "minecraft:ocean minecraft:deep_ocean minecraft:warm_ocean minecraft:lukewarm_ocean minecraft:cold_ocean minecraft:frozen_ocean",
            "minecraft:is_deep_ocean", "minecraft:deep_ocean minecraft:deep_lukewarm_ocean minecraft:deep_cold_ocean minecraft:deep_frozen_ocean",
            "minecraft:is_river", "minecraft:river minecraft:frozen_river", "minecraft:is_beach", "minecraft:beach minecraft:snowy_beach",
            "minecraft:is_forest", "minecraft:forest minecraft:flower_forest minecraft:birch_forest minecraft:dark_forest",
            "minecraft:is_savanna", "minecraft:savanna minecraft:savanna_plateau minecraft:windswept_savanna");

    static <T> class_6862<T> of(String id) {
        String m = DATA.getOrDefault(id, MORE.getOrDefault(id, ""));
        return new class_6862<>(class_2960.method_60654(id), new HashSet<>(Arrays.asList(m.split(" "))));
    }
    /**
     * The registry argument is dropped, so tags from different registries with the same id are
     * equal here; in the game the registry is part of a tag key.
     */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return of(id.toString());
    }
    /** Membership by the value's id (blocks, items, fluids and biomes name themselves by toString). */
    public boolean contains(Object value) { return members.contains(String.valueOf(value)); }
}
