// Stand-in for Minecraft's BiomeTags (class_6908): the biome tag keys the mod checks.
package net.minecraft;


public class class_6908 {
    public static final class_6862<class_1959> field_36508 = class_6862.of("minecraft:is_deep_ocean"); // BiomeTags.IS_DEEP_OCEAN
    public static final class_6862<class_1959> field_36509 = class_6862.of("minecraft:is_ocean"); // BiomeTags.IS_OCEAN
    public static final class_6862<class_1959> field_36510 = class_6862.of("minecraft:is_beach"); // BiomeTags.IS_BEACH
    public static final class_6862<class_1959> field_36511 = class_6862.of("minecraft:is_river"); // BiomeTags.IS_RIVER
    public static final class_6862<class_1959> field_36517 = class_6862.of("minecraft:is_forest"); // BiomeTags.IS_FOREST
    public static final class_6862<class_1959> field_37392 = class_6862.of("minecraft:is_savanna"); // BiomeTags.IS_SAVANNA
}
