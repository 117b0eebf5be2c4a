// Stand-in for Minecraft's FluidTags (class_3486): the fluid tag keys the mod checks.
package net.minecraft;


public class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.of("minecraft:water"); // FluidTags.WATER
}
