// Stand-in for Minecraft's BlockTags (class_3481): the block tag keys the mod checks (members come from the tag data in class_6862).
package net.minecraft;


public class class_3481 {
    public static final class_6862<class_2248> field_15466 = class_6862.of("minecraft:sand"); // BlockTags.SAND
    public static final class_6862<class_2248> field_15475 = class_6862.of("minecraft:logs"); // BlockTags.LOGS
    public static final class_6862<class_2248> field_15490 = class_6862.of("minecraft:impermeable"); // BlockTags.IMPERMEABLE
    public static final class_6862<class_2248> field_15494 = class_6862.of("minecraft:wooden_doors"); // BlockTags.WOODEN_DOORS
    public static final class_6862<class_2248> field_15495 = class_6862.of("minecraft:doors"); // BlockTags.DOORS
    public static final class_6862<class_2248> field_15503 = class_6862.of("minecraft:leaves"); // BlockTags.LEAVES
    public static final class_6862<class_2248> field_16443 = class_6862.of("minecraft:beds"); // BlockTags.BEDS
    public static final class_6862<class_2248> field_25806 = class_6862.of("minecraft:base_stone_overworld"); // BlockTags.BASE_STONE_OVERWORLD
    public static final class_6862<class_2248> field_29822 = class_6862.of("minecraft:dirt"); // BlockTags.DIRT
}
