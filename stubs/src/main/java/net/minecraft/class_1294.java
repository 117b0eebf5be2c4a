// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

public class class_1294 {
    /**
     * Each effect here is a new instance named only by its id string, unlike the game, where these
     * entries come from the status effect registry.
     */
    public static final class_6880<class_1291> field_5898 = class_6880.method_40223(new class_1291("minecraft:absorption")); // StatusEffects.ABSORPTION
    public static final class_6880<class_1291> field_5902 = class_6880.method_40223(new class_1291("minecraft:levitation")); // StatusEffects.LEVITATION
    public static final class_6880<class_1291> field_5904 = class_6880.method_40223(new class_1291("minecraft:speed")); // StatusEffects.SPEED
    public static final class_6880<class_1291> field_5906 = class_6880.method_40223(new class_1291("minecraft:slow_falling")); // StatusEffects.SLOW_FALLING
    public static final class_6880<class_1291> field_5909 = class_6880.method_40223(new class_1291("minecraft:slowness")); // StatusEffects.SLOWNESS
    public static final class_6880<class_1291> field_5911 = class_6880.method_40223(new class_1291("minecraft:weakness")); // StatusEffects.WEAKNESS
    public static final class_6880<class_1291> field_5912 = class_6880.method_40223(new class_1291("minecraft:glowing")); // StatusEffects.GLOWING
    public static final class_6880<class_1291> field_5916 = class_6880.method_40223(new class_1291("minecraft:nausea")); // StatusEffects.NAUSEA
    public static final class_6880<class_1291> field_5917 = class_6880.method_40223(new class_1291("minecraft:haste")); // StatusEffects.HASTE
    public static final class_6880<class_1291> field_5919 = class_6880.method_40223(new class_1291("minecraft:blindness")); // StatusEffects.BLINDNESS
    public static final class_6880<class_1291> field_5924 = class_6880.method_40223(new class_1291("minecraft:regeneration")); // StatusEffects.REGENERATION
    public static final class_6880<class_1291> field_38092 = class_6880.method_40223(new class_1291("minecraft:darkness")); // StatusEffects.DARKNESS
}
