// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod and the flat world use, registered under their ids.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_2246 {
    private static final Map<String, Float> HARDNESS = new HashMap<>();
    /**
     * The soul campfire gives light 10 in every state here, while in Minecraft it gives 10 only
     * while lit and none when put out.
     */
    private static final Map<String, Integer> LIGHT = Map.of("torch", 14, "wall_torch", 14, "redstone_torch", 7,
            "redstone_wall_torch", 7, "soul_campfire", 10, "magma_block", 3);
    private static final Set<String> NO_COLLISION = Set.of("air", "water", "torch", "wall_torch", "redstone_torch",
            "redstone_wall_torch", "oak_sign", "dead_bush", "light");
    private static final Set<String> NOT_CUBE = Set.of("glass_pane", "oak_fence", "stone_brick_wall", "chest",
            "soul_campfire", "farmland", "red_bed", "white_bed", "oak_door", "iron_door");
    private static final Set<String> REPLACEABLE = Set.of("air", "water", "light", "dead_bush");
    static {
        String[] h = ("air 0 bedrock -1 barrier -1 light -1 water 100 stone 1.5 deepslate 3 dirt 0.5 coarse_dirt 0.5 "
                + "grass_block 0.6 sand 0.5 gravel 0.6 glass 0.3 glass_pane 0.3 tinted_glass 0.3 chest 2.5 crafting_table 2.5 "
                + "furnace 3.5 blast_furnace 3.5 smoker 3.5 torch 0 wall_torch 0 redstone_torch 0 redstone_wall_torch 0 "
                + "diamond_ore 3 deepslate_diamond_ore 4.5 coal_ore 3 iron_ore 3 cobblestone 2 gold_block 3 oak_sign 1 "
                + "oak_fence 2 stone_brick_wall 1.5 magma_block 0.5 soul_campfire 2 dead_bush 0 farmland 0.6 "
                + "red_bed 0.2 white_bed 0.2 oak_door 3 iron_door 5").split(" ");
        for (int i = 0; i < h.length; i += 2) HARDNESS.put(h[i], Float.parseFloat(h[i + 1]));
    }

    public static final class_2248 field_10124 = of("minecraft:air"); // Blocks.AIR
    public static final class_2248 field_9980 = add("minecraft:crafting_table", new class_2248(settings("crafting_table")) {
        /** Opens the crafting screen. */
        @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            // This sets the player's open screen handler directly and prints a line on both sides,
            // with no client check and no crafting-table statistic, unlike Minecraft, which opens
            // the screen from the server and counts the use.
            player.field_7512 = new class_1714(world, pos.method_10062());
            standin.Out.line("screen " + player.method_5820() + " " + this);
            return class_1269.field_5812;
        }
    }); // Blocks.CRAFTING_TABLE
    public static final class_2248 field_9987 = of("minecraft:bedrock"); // Blocks.BEDROCK
    public static final class_2248 field_10033 = see(of("minecraft:glass")); // Blocks.GLASS
    public static final class_2248 field_10034 = of("minecraft:chest", class_2741.field_12481); // Blocks.CHEST
    public static final class_2248 field_10092 = of("minecraft:magma_block"); // Blocks.MAGMA_BLOCK
    public static final class_2248 field_10099 = of("minecraft:wall_torch", class_2741.field_12481); // Blocks.WALL_TORCH
    public static final class_2248 field_10102 = of("minecraft:sand"); // Blocks.SAND
    public static final class_2248 field_10121 = of("minecraft:oak_sign", class_2741.field_12532); // Blocks.OAK_SIGN
    public static final class_2248 field_10181 = of("minecraft:furnace", class_2741.field_12481); // Blocks.FURNACE
    public static final class_2248 field_10205 = of("minecraft:gold_block"); // Blocks.GOLD_BLOCK
    public static final class_2248 field_10219 = of("minecraft:grass_block"); // Blocks.GRASS_BLOCK
    public static final class_2248 field_10252 = of("minecraft:stone_brick_wall"); // Blocks.STONE_BRICK_WALL
    public static final class_2248 field_10253 = of("minecraft:coarse_dirt"); // Blocks.COARSE_DIRT
    public static final class_2248 field_10255 = of("minecraft:gravel"); // Blocks.GRAVEL
    public static final class_2248 field_10285 = of("minecraft:glass_pane"); // Blocks.GLASS_PANE
    public static final class_2248 field_10301 = of("minecraft:redstone_wall_torch", class_2741.field_12481); // Blocks.REDSTONE_WALL_TORCH
    public static final class_2248 field_10336 = of("minecraft:torch"); // Blocks.TORCH
    public static final class_2248 field_10340 = of("minecraft:stone"); // Blocks.STONE
    /**
     * Water is a plain block here, with hardness 100, no level property and no fluid, unlike
     * Minecraft's fluid block.
     */
    public static final class_2248 field_10382 = of("minecraft:water"); // Blocks.WATER
    public static final class_2248 field_10428 = of("minecraft:dead_bush"); // Blocks.DEAD_BUSH
    public static final class_2248 field_10442 = of("minecraft:diamond_ore"); // Blocks.DIAMOND_ORE
    public static final class_2248 field_10445 = of("minecraft:cobblestone"); // Blocks.COBBLESTONE
    public static final class_2248 field_10499 = see(of("minecraft:barrier")); // Blocks.BARRIER
    public static final class_2248 field_10523 = of("minecraft:redstone_torch"); // Blocks.REDSTONE_TORCH
    public static final class_2248 field_10566 = of("minecraft:dirt"); // Blocks.DIRT
    public static final class_2248 field_10620 = of("minecraft:oak_fence"); // Blocks.OAK_FENCE
    public static final class_2248 field_16333 = of("minecraft:blast_furnace", class_2741.field_12481); // Blocks.BLAST_FURNACE
    public static final class_2248 field_16334 = of("minecraft:smoker", class_2741.field_12481); // Blocks.SMOKER
    public static final class_2248 field_23860 = of("minecraft:soul_campfire"); // Blocks.SOUL_CAMPFIRE
    public static final class_2248 field_27115 = of("minecraft:tinted_glass"); // Blocks.TINTED_GLASS
    public static final class_2248 field_28888 = of("minecraft:deepslate"); // Blocks.DEEPSLATE
    public static final class_2248 field_29029 = of("minecraft:deepslate_diamond_ore"); // Blocks.DEEPSLATE_DIAMOND_ORE
    public static final class_2248 field_31037 = add("minecraft:light", new class_6089(settings("light"))); // Blocks.LIGHT

    static {
        field_10034.blockEntity = class_2595::new;
        field_10121.blockEntity = class_2625::new;
        // Torches and the dead bush need a full block below here, where in Minecraft a torch
        // stands on any centred top support such as a fence post and a dead bush needs sand,
        // terracotta or dirt-like ground.
        field_10121.support = field_10336.support = field_10523.support = field_10428.support = 1;
        field_10099.support = field_10301.support = 2;
        // Vanilla blocks the mod's tags, trees, beds and doors need, without constants of their own.
        for (String wood : List.of("oak", "birch", "spruce", "jungle", "acacia", "dark_oak")) {
            for (String id : List.of(wood + "_log", "stripped_" + wood + "_log")) {
                class_2248 log = add("minecraft:" + id, new class_2248(settings("log")).properties(class_2741.field_12496));
                log.setDefaultState(log.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052));
            }
        }
        // Leaves and farmland get no state properties here, unlike Minecraft, where leaves carry
        // distance, persistent and waterlogged and farmland carries moisture.
        for (String id : List.of("oak_leaves", "birch_leaves", "spruce_leaves", "farmland", "coal_ore", "iron_ore")) of("minecraft:" + id);
        // Iron ore's block item: what an ore sprite carries off (its drop, as dropStacks gives it, is the same item).
        class_7923.field_41178.add(class_2960.method_60654("minecraft:iron_ore"), new class_1747(class_7923.field_41175.method_63535(class_2960.method_60654("minecraft:iron_ore")), new class_1792.class_1793()));
        for (String id : List.of("red_bed", "white_bed")) add("minecraft:" + id, new class_2244(settings(id)));
        add("minecraft:oak_door", new class_2323(settings("oak_door"), true));
        add("minecraft:iron_door", new class_2323(settings("iron_door"), false));
    }

    private static class_4970.class_2251 settings(String path) {
        class_4970.class_2251 s = class_4970.class_2251.method_9637().method_9632(HARDNESS.getOrDefault(path, path.endsWith("log") ? 2f : path.endsWith("leaves") ? 0.2f : 1.5f));
        int light = LIGHT.getOrDefault(path, 0);
        if (light > 0) s.method_9631(st -> light);
        if (NO_COLLISION.contains(path)) s.method_9634();
        return s;
    }

    private static class_2248 see(class_2248 b) { b.seeThrough = true; return b; }

    static class_2248 of(String id, class_2769<?>... properties) {
        String path = id.substring(id.indexOf(':') + 1);
        return add(id, new class_2248(settings(path)).properties(properties));
    }

    private static <B extends class_2248> B add(String id, B block) {
        String path = id.substring(id.indexOf(':') + 1);
        if (NOT_CUBE.contains(path)) block.fullCube = false;
        block.replaceable = REPLACEABLE.contains(path);
        return class_7923.field_41175.add(class_2960.method_60654(id), block);
    }
}
