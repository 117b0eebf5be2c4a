// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particle types the mod spawns.
package net.minecraft;


/**
 * Each type here is a bare id object that no registry holds, unlike Minecraft's, which are
 * registered particle types.
 */
public class class_2398 {
    public static final class_2400 field_11201 = new class_2400("minecraft:heart"); // ParticleTypes.HEART
    public static final class_2400 field_11202 = new class_2400("minecraft:splash"); // ParticleTypes.SPLASH
    public static final class_2400 field_11203 = new class_2400("minecraft:poof"); // ParticleTypes.POOF
    public static final class_2400 field_11204 = new class_2400("minecraft:cloud"); // ParticleTypes.CLOUD
    public static final class_2400 field_11205 = new class_2400("minecraft:crit"); // ParticleTypes.CRIT
    public static final class_2400 field_11207 = new class_2400("minecraft:end_rod"); // ParticleTypes.END_ROD
    public static final class_2400 field_11211 = new class_2400("minecraft:happy_villager"); // ParticleTypes.HAPPY_VILLAGER
    public static final class_2400 field_11214 = new class_2400("minecraft:portal"); // ParticleTypes.PORTAL
    public static final class_2396<class_2388> field_11217 = new class_2396<>("minecraft:block"); // ParticleTypes.BLOCK
    public static final class_2396<class_2392> field_11218 = new class_2396<>("minecraft:item"); // ParticleTypes.ITEM
    public static final class_2400 field_11227 = new class_2400("minecraft:sweep_attack"); // ParticleTypes.SWEEP_ATTACK
    public static final class_2400 field_11228 = new class_2400("minecraft:spit"); // ParticleTypes.SPIT
    public static final class_2400 field_11233 = new class_2400("minecraft:squid_ink"); // ParticleTypes.SQUID_INK
    public static final class_2400 field_11237 = new class_2400("minecraft:large_smoke"); // ParticleTypes.LARGE_SMOKE
    public static final class_2400 field_11239 = new class_2400("minecraft:lava"); // ParticleTypes.LAVA
    public static final class_2400 field_11240 = new class_2400("minecraft:flame"); // ParticleTypes.FLAME
    public static final class_2400 field_11251 = new class_2400("minecraft:smoke"); // ParticleTypes.SMOKE
    public static final class_2400 field_17430 = new class_2400("minecraft:campfire_cosy_smoke"); // ParticleTypes.CAMPFIRE_COSY_SMOKE
    public static final class_2400 field_22247 = new class_2400("minecraft:ash"); // ParticleTypes.ASH
    public static final class_2400 field_23114 = new class_2400("minecraft:soul"); // ParticleTypes.SOUL
    public static final class_2400 field_28013 = new class_2400("minecraft:snowflake"); // ParticleTypes.SNOWFLAKE
    public static final class_2400 field_38002 = new class_2400("minecraft:sculk_soul"); // ParticleTypes.SCULK_SOUL
    public static final class_2400 field_38908 = new class_2400("minecraft:sonic_boom"); // ParticleTypes.SONIC_BOOM
}
