// Stand-in for Minecraft's DamageSource (class_1282): a damage type id, the direct source and the attacker.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final String type;
    private final @Nullable class_1297 source, attacker;

    public class_1282(String type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        this.type = type; this.source = source; this.attacker = attacker;
    }
    public @Nullable class_1297 source() { return source; }
    public @Nullable class_1297 method_5529() { return attacker; }

    /** e.g. "minecraft:mob_attack by #12 dalvarel:crab" or "minecraft:player_attack by Alex". */
    @Override public String toString() {
        if (attacker == null) return type;
        return type + " by " + (attacker instanceof class_1657 ? attacker.method_5820() : "#" + attacker.method_5628() + " " + attacker.method_5864());
    }
}
