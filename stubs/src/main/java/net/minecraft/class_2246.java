// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2246 {
    public static final class_2248 field_9980 = class_2246.of("minecraft:crafting_table"); // Blocks.CRAFTING_TABLE
    public static final class_2248 field_9987 = class_2246.of("minecraft:bedrock"); // Blocks.BEDROCK
    public static final class_2248 field_10033 = class_2246.of("minecraft:glass"); // Blocks.GLASS
    public static final class_2248 field_10034 = class_2246.of("minecraft:chest"); // Blocks.CHEST
    public static final class_2248 field_10092 = class_2246.of("minecraft:magma_block"); // Blocks.MAGMA_BLOCK
    public static final class_2248 field_10099 = class_2246.of("minecraft:wall_torch"); // Blocks.WALL_TORCH
    public static final class_2248 field_10102 = class_2246.of("minecraft:sand"); // Blocks.SAND
    public static final class_2248 field_10121 = class_2246.of("minecraft:oak_sign"); // Blocks.OAK_SIGN
    public static final class_2248 field_10124 = class_2246.of("minecraft:air"); // Blocks.AIR
    public static final class_2248 field_10181 = class_2246.of("minecraft:furnace"); // Blocks.FURNACE
    public static final class_2248 field_10205 = class_2246.of("minecraft:gold_block"); // Blocks.GOLD_BLOCK
    public static final class_2248 field_10219 = class_2246.of("minecraft:grass_block"); // Blocks.GRASS_BLOCK
    public static final class_2248 field_10252 = class_2246.of("minecraft:stone_brick_wall"); // Blocks.STONE_BRICK_WALL
    public static final class_2248 field_10253 = class_2246.of("minecraft:coarse_dirt"); // Blocks.COARSE_DIRT
    public static final class_2248 field_10255 = class_2246.of("minecraft:gravel"); // Blocks.GRAVEL
    public static final class_2248 field_10285 = class_2246.of("minecraft:glass_pane"); // Blocks.GLASS_PANE
    public static final class_2248 field_10301 = class_2246.of("minecraft:redstone_wall_torch"); // Blocks.REDSTONE_WALL_TORCH
    public static final class_2248 field_10336 = class_2246.of("minecraft:torch"); // Blocks.TORCH
    public static final class_2248 field_10340 = class_2246.of("minecraft:stone"); // Blocks.STONE
    public static final class_2248 field_10382 = class_2246.of("minecraft:water"); // Blocks.WATER
    public static final class_2248 field_10428 = class_2246.of("minecraft:dead_bush"); // Blocks.DEAD_BUSH
    public static final class_2248 field_10442 = class_2246.of("minecraft:diamond_ore"); // Blocks.DIAMOND_ORE
    public static final class_2248 field_10445 = class_2246.of("minecraft:cobblestone"); // Blocks.COBBLESTONE
    public static final class_2248 field_10499 = class_2246.of("minecraft:barrier"); // Blocks.BARRIER
    public static final class_2248 field_10523 = class_2246.of("minecraft:redstone_torch"); // Blocks.REDSTONE_TORCH
    public static final class_2248 field_10566 = class_2246.of("minecraft:dirt"); // Blocks.DIRT
    public static final class_2248 field_10620 = class_2246.of("minecraft:oak_fence"); // Blocks.OAK_FENCE
    public static final class_2248 field_16333 = class_2246.of("minecraft:blast_furnace"); // Blocks.BLAST_FURNACE
    public static final class_2248 field_16334 = class_2246.of("minecraft:smoker"); // Blocks.SMOKER
    public static final class_2248 field_23860 = class_2246.of("minecraft:soul_campfire"); // Blocks.SOUL_CAMPFIRE
    public static final class_2248 field_27115 = class_2246.of("minecraft:tinted_glass"); // Blocks.TINTED_GLASS
    public static final class_2248 field_28888 = class_2246.of("minecraft:deepslate"); // Blocks.DEEPSLATE
    public static final class_2248 field_29029 = class_2246.of("minecraft:deepslate_diamond_ore"); // Blocks.DEEPSLATE_DIAMOND_ORE
    public static final class_2248 field_31037 = class_2246.of("minecraft:light"); // Blocks.LIGHT
}
