// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

/**
 * Only these eight attributes exist here, while the game's class defines many more, such as armor,
 * luck, gravity and step height.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = class_6880.method_40223(new class_1320("minecraft:max_health", 20D)); // EntityAttributes.MAX_HEALTH
    public static final class_6880<class_1320> field_23717 = class_6880.method_40223(new class_1320("minecraft:follow_range", 32D)); // EntityAttributes.FOLLOW_RANGE
    public static final class_6880<class_1320> field_23718 = class_6880.method_40223(new class_1320("minecraft:knockback_resistance", 0D)); // EntityAttributes.KNOCKBACK_RESISTANCE
    public static final class_6880<class_1320> field_23719 = class_6880.method_40223(new class_1320("minecraft:movement_speed", 0.7D)); // EntityAttributes.MOVEMENT_SPEED
    public static final class_6880<class_1320> field_23721 = class_6880.method_40223(new class_1320("minecraft:attack_damage", 2D)); // EntityAttributes.ATTACK_DAMAGE
    public static final class_6880<class_1320> field_23723 = class_6880.method_40223(new class_1320("minecraft:attack_speed", 4D)); // EntityAttributes.ATTACK_SPEED
    public static final class_6880<class_1320> field_47759 = class_6880.method_40223(new class_1320("minecraft:entity_interaction_range", 3D)); // EntityAttributes.ENTITY_INTERACTION_RANGE
    public static final class_6880<class_1320> field_47760 = class_6880.method_40223(new class_1320("minecraft:scale", 1D)); // EntityAttributes.SCALE
}
