// Stand-in for Minecraft's LootTables (class_39): the loot table keys the mod names.
package net.minecraft;


public class class_39 {
    public static final class_5321<class_52> field_251 = class_5321.of("minecraft:chests/buried_treasure"); // LootTables.BURIED_TREASURE_CHEST
    public static final class_5321<class_52> field_484 = class_5321.of("minecraft:chests/woodland_mansion"); // LootTables.WOODLAND_MANSION_CHEST
}
