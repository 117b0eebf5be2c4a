// Stand-in for Minecraft's Registries (class_7923): the registries the mod and the host look values up in.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>("minecraft:block", "minecraft:air"); // Registries.BLOCK
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("minecraft:entity_type"); // Registries.ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = new class_7922<>("minecraft:item"); // Registries.ITEM
    public static final class_2378<class_1761> field_44687 = new class_7922<>("minecraft:item_group"); // Registries.ITEM_GROUP
    public static final class_7922<class_3414> SOUND_EVENT = new class_7922<>("minecraft:sound_event");
}
