// Stand-in for Minecraft's BiomeKeys (class_1972): the biome keys the mod names.
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> field_9451 = class_5321.method_29179(class_5321.of("minecraft:worldgen/biome"), class_2960.method_60654("minecraft:plains")); // BiomeKeys.PLAINS
}
