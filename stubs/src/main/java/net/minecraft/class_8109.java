// Stand-in for Minecraft's DamageSources (class_8109): makes the damage sources the mod deals.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Builds a new damage source on each call, named by its damage-type id, with source and attacker.
 */
public class class_8109 {
    public class_1282 method_48830() { return new class_1282("minecraft:generic", null, null); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("minecraft:mob_attack", attacker, attacker); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("minecraft:player_attack", attacker, attacker); }
    public class_1282 method_48800(class_1297 projectile, class_1309 attacker) { return new class_1282("minecraft:mob_projectile", projectile, attacker); }
    public class_1282 method_48827() { return new class_1282("minecraft:fall", null, null); }
    public class_1282 explosion(@Nullable class_1297 source) {
        return new class_1282("minecraft:explosion", source, source instanceof class_1309 ? source : null);
    }
}
