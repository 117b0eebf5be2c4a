// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, each registered under its id.
package net.minecraft;

/**
 * Each named vanilla item is registered with settings that give at most a max count, or durability
 * for the bow, unlike the game, where tools and armour also get durability and components.
 */
public class class_1802 {
    /** Items.AIR: the item of the empty stack. */
    public static final class_1792 AIR = of("minecraft:air");
    public static final class_1792 field_8054 = class_1802.of("minecraft:gunpowder"); // Items.GUNPOWDER
    public static final class_1792 field_8062 = class_1802.of("minecraft:stone_axe"); // Items.STONE_AXE
    public static final class_1792 field_8091 = class_1802.of("minecraft:wooden_sword"); // Items.WOODEN_SWORD
    public static final class_1792 field_8102 = class_1802.bow("minecraft:bow"); // Items.BOW
    public static final class_1792 field_8103 = class_1802.of("minecraft:milk_bucket"); // Items.MILK_BUCKET
    public static final class_1792 field_8107 = class_1802.of("minecraft:arrow"); // Items.ARROW
    public static final class_1792 field_8110 = class_1802.of("minecraft:gravel"); // Items.GRAVEL
    public static final class_1792 field_8209 = class_1802.of("minecraft:salmon"); // Items.SALMON
    public static final class_1792 field_8226 = class_1802.of("minecraft:black_dye"); // Items.BLACK_DYE
    public static final class_1792 field_8276 = class_1802.of("minecraft:string"); // Items.STRING
    /**
     * No food or consumable component is set, so using an apple, fish or golden apple passes
     * instead of eating, unlike the game.
     */
    public static final class_1792 field_8279 = class_1802.of("minecraft:apple"); // Items.APPLE
    public static final class_1792 field_8324 = class_7923.field_41178.add(class_2960.method_60654("minecraft:bone_meal"), new class_1752(new class_1792.class_1793())); // Items.BONE_MEAL
    public static final class_1792 field_8371 = class_1802.of("minecraft:iron_sword"); // Items.IRON_SWORD
    public static final class_1792 field_8406 = class_1802.of("minecraft:wooden_axe"); // Items.WOODEN_AXE
    public static final class_1792 field_8407 = class_1802.of("minecraft:paper"); // Items.PAPER
    public static final class_1792 field_8429 = class_1802.of("minecraft:cod"); // Items.COD
    public static final class_1792 field_8463 = class_1802.of("minecraft:golden_apple"); // Items.GOLDEN_APPLE
    public static final class_1792 field_8465 = class_1802.of("minecraft:crafting_table"); // Items.CRAFTING_TABLE
    public static final class_1792 field_8475 = class_1802.of("minecraft:iron_axe"); // Items.IRON_AXE
    public static final class_1792 field_8477 = class_1802.of("minecraft:diamond"); // Items.DIAMOND
    public static final class_1792 field_8511 = class_1802.of("minecraft:rotten_flesh"); // Items.ROTTEN_FLESH
    public static final class_1792 field_8556 = class_1802.of("minecraft:diamond_axe"); // Items.DIAMOND_AXE
    public static final class_1792 field_8600 = class_1802.of("minecraft:stick"); // Items.STICK
    public static final class_1792 field_8606 = class_1802.of("minecraft:bone"); // Items.BONE
    public static final class_1792 field_8620 = class_1802.of("minecraft:iron_ingot"); // Items.IRON_INGOT
    public static final class_1792 field_8634 = class_1802.of("minecraft:ender_pearl"); // Items.ENDER_PEARL
    public static final class_1792 field_8687 = class_1802.of("minecraft:emerald"); // Items.EMERALD
    public static final class_1792 field_8699 = class_1802.of("minecraft:iron_shovel"); // Items.IRON_SHOVEL
    public static final class_1792 field_8705 = class_1802.of("minecraft:water_bucket"); // Items.WATER_BUCKET
    public static final class_1792 field_8745 = class_1802.of("minecraft:leather"); // Items.LEATHER
    public static final class_1792 field_8803 = class_1802.of("minecraft:egg"); // Items.EGG
    public static final class_1792 field_8825 = class_1802.of("minecraft:golden_axe"); // Items.GOLDEN_AXE
    public static final class_1792 field_8868 = class_1802.of("minecraft:shears"); // Items.SHEARS
    public static final class_1792 field_8884 = class_1802.of("minecraft:flint_and_steel"); // Items.FLINT_AND_STEEL
    public static final class_1792 field_19044 = class_1802.of("minecraft:white_wool"); // Items.WHITE_WOOL
    public static final class_1792 field_22025 = class_1802.of("minecraft:netherite_axe"); // Items.NETHERITE_AXE
    public static final class_1792 field_8267 = class_1802.of("minecraft:leather_helmet"); // Items.LEATHER_HELMET
    public static final class_1792 field_22027 = class_1802.of("minecraft:netherite_helmet"); // Items.NETHERITE_HELMET
    public static final class_1792 field_22028 = class_1802.of("minecraft:netherite_chestplate"); // Items.NETHERITE_CHESTPLATE
    public static final class_1792 field_22029 = class_1802.of("minecraft:netherite_leggings"); // Items.NETHERITE_LEGGINGS
    public static final class_1792 field_22030 = class_1802.of("minecraft:netherite_boots"); // Items.NETHERITE_BOOTS

    private static class_1792 bow(String id) {
        return class_7923.field_41178.add(class_2960.method_60654(id), new class_1753(new class_1792.class_1793().method_7895(384)));
    }
    /** A plain item with default settings (tools, armour and buckets stack to 1, eggs and pearls to 16), registered under the id. */
    static class_1792 of(String id) {
        class_1792.class_1793 s = new class_1792.class_1793();
        // Tools and armour matched here only stack to 1 and get no durability, unlike the game,
        // where an iron sword has 250 uses.
        if (id.matches(".*(_sword|_axe|_shovel|_helmet|_chestplate|_leggings|_boots|bow|shears|flint_and_steel|_bucket)")) s.method_7889(1);
        else if (id.matches(".*(egg|ender_pearl)")) s.method_7889(16);
        return class_7923.field_41178.add(class_2960.method_60654(id), new class_1792(s));
    }
}
