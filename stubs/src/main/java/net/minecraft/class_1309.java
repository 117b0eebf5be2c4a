// Stand-in for Minecraft's LivingEntity (class_1309): attributes, health, damage and death (Fabric death events), status effects, equipment.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import standin.Out;

public abstract class class_1309 extends class_1297 {
    /** sidewaysSpeed, headYaw, forwardSpeed, bodyYaw. */
    public float field_6212, field_6241, field_6250, field_6283;
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final EnumMap<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    protected boolean dead, baby;
    private int deathTicks, hurtCooldown, attackerAge;
    private float lastDamage;
    private class_1309 attacker;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 builder = FabricDefaultAttributeRegistry.get(type);
        if (builder == null) builder = type.defaultAttributes();
        // In this stub, a type with no registered attributes falls back to the living defaults.
        // Minecraft fails when it builds such a living entity.
        if (builder == null) builder = method_26827();
        builder.values().forEach((attr, base) -> attributes.put(attr.comp_349(), new class_1324(attr, base)));
        health = method_6063();
    }

    /** createLivingAttributes: health 20, speed 0.7, knockback resistance 0, scale 1. */
    public static class_5132.class_5133 method_26827() {
        // This stub has only these four attributes. Minecraft's living set also holds armor, armor
        // toughness, gravity, step height and others.
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23718).method_26867(class_5134.field_47760);
    }

    // ---- attributes, health --------------------------------------------------------------------------------------------
    @org.jetbrains.annotations.Nullable public class_1324 method_5996(class_6880<class_1320> attr) { return attributes.get(attr.comp_349()); }
    public double method_45325(class_6880<class_1320> attr) {
        class_1324 i = method_5996(attr);
        return i != null ? i.method_6194() : attr.comp_349().method_6169();
    }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    @Override public boolean method_5805() { return !method_31481() && health > 0; }
    public boolean method_6109() { return baby; }
    @org.jetbrains.annotations.Nullable public class_1309 method_6065() { return attacker; }
    public boolean method_18395(class_1309 target) {
        return target.method_5805() && !(target instanceof class_1657 p && (p.method_68878() || p.method_7325()));
    }

    // ---- size -------------------------------------------------------------------------------------------------------------
    protected class_4048 method_55694(class_4050 pose) { return method_5864().method_18386(); }
    @Override public class_4048 method_18377(class_4050 pose) {
        float scale = (float) (attributes.isEmpty() ? 1 : method_45325(class_5134.field_47760)) * (baby ? 0.5F : 1F);
        return method_55694(pose).method_19539(scale);
    }
    @Override public void method_5847(float headYaw) { field_6241 = headYaw; }
    @Override public float method_5791() { return field_6241; }

    // ---- effects -----------------------------------------------------------------------------------------------------------
    /** Adds or upgrades an effect; prints "effect <id> <duration> on <name>" when it is new or its level changes. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579().comp_349());
        // A weaker level is simply refused here. Minecraft keeps it as a hidden effect that comes
        // back when the stronger one runs out.
        if (old != null && (effect.method_5578() < old.method_5578()
                || effect.method_5578() == old.method_5578() && !old.shorterThan(effect))) return false;
        effects.put(effect.method_5579().comp_349(), effect);
        if (old == null || old.method_5578() != effect.method_5578())
            Out.line("effect " + effect.method_5579().comp_349() + " " + effect.method_5584() + " on " + outName());
        return true;
    }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect.comp_349()); }
    @org.jetbrains.annotations.Nullable public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect.comp_349()); }
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    // ---- equipment ---------------------------------------------------------------------------------------------------------
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    // ---- damage and death ----------------------------------------------------------------------------------------------------
    /** Lowers health and prints "damage <name> <amount> (<source>) -> <health>"; lethal damage asks ALLOW_DEATH, then dies. */
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_31481() || dead || health <= 0) return false;
        if (hurtCooldown > 10) {
            if (amount <= lastDamage) return false;
            float extra = amount - lastDamage;
            lastDamage = amount;
            amount = extra;
        } else {
            lastDamage = amount;
            hurtCooldown = 20;
        }
        // In this stub the amount comes straight off health. Minecraft first reduces it for armor,
        // resistance, enchantments and absorption.
        health = Math.max(0, health - amount);
        Out.line("damage " + outName() + " " + (amount > 1e6 ? "kill" : f(amount)) + " (" + source + ") -> " + f(health));
        if (source.method_5529() instanceof class_1309 l && l != this) { attacker = l; attackerAge = field_6012; }
        if (health <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount) && health <= 0)
            method_6078(source);
        return true;
    }

    /** handleFallDamage: one damage per block fallen beyond 3. */
    @Override public boolean method_5747(double fallDistance, float multiplier, class_1282 source) {
        // The safe distance is fixed at 3 here. Minecraft reads it from the safe fall distance
        // attribute and also applies the fall damage multiplier attribute.
        float dmg = (float) Math.ceil((fallDistance - 3) * multiplier);
        if (dmg <= 0 || !(world instanceof class_3218 sw)) return false;
        method_64397(sw, source, dmg);
        return true;
    }

    @Override public void method_5768(class_3218 world) {
        hurtCooldown = 0;
        method_64397(world, new class_1282("minecraft:generic_kill", null, null), Float.MAX_VALUE);
    }

    /** onDeath: prints "death <name>", drops the type's loot, fires AFTER_DEATH, then the entity is removed. */
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) return;
        dead = true;
        Out.line("death " + outName());
        if (world instanceof class_3218 sw) {
            // One of each listed item drops here. Minecraft rolls the loot table and also drops
            // experience and equipment.
            for (String id : method_5864().loot()) {
                class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(id));
                if (item != null) method_5775(sw, new class_1799(item));
            }
        }
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        afterDeath();
    }

    /**
     * In this stub the entity is removed as soon as it dies. Minecraft keeps the body for a
     * 20-tick death animation before removing it.
     */
    protected void afterDeath() { method_5650(class_1297.class_5529.field_26998); }

    /** tryAttack: hits the target for the attack damage attribute, as a mob attack. */
    public boolean method_6121(class_3218 world, class_1297 target) {
        float dmg = (float) method_45325(class_5134.field_23721);
        return target.method_64397(world, world.method_48963().method_48812(this), dmg);
    }

    // ---- riding control -------------------------------------------------------------------------------------------------------
    protected void method_49481(class_1657 player, class_243 input) {}
    protected class_243 method_49482(class_1657 player, class_243 input) { return input; }
    protected float method_49485(class_1657 player) { return (float) method_45325(class_5134.field_23719); }

    public boolean method_6057(class_1297 e) {
        if (e.method_73183() != world) return false;
        class_243 a = method_33571(), b = e.method_33571();
        double d = a.method_1022(b);
        if (d > 128) return false;
        for (double t = 0.5; t < d; t += 0.5) {
            double k = t / d;
            if (solid(a.field_1352 + (b.field_1352 - a.field_1352) * k, a.field_1351 + (b.field_1351 - a.field_1351) * k,
                    a.field_1350 + (b.field_1350 - a.field_1350) * k)) return false;
        }
        return true;
    }

    // ---- tick ---------------------------------------------------------------------------------------------------------------------
    @Override protected void tickStandinAi() {
        if (hurtCooldown > 0) hurtCooldown--;
        effects.values().removeIf(class_1293::tickDown);
        if (attacker != null && (!attacker.method_5805() || field_6012 - attackerAge > 100)) attacker = null;
        if (health <= 0 && !dead && ++deathTicks >= 20) method_5650(class_1297.class_5529.field_26998);
        if (method_5642() instanceof class_1657 rider) {
            class_243 input = method_49482(rider, new class_243(rider.field_6212, 0, rider.field_6250));
            method_49481(rider, input);
            double speed = method_49485(rider), r = Math.toRadians(method_36454());
            double vx = (input.field_1352 * Math.cos(r) - input.field_1350 * Math.sin(r)) * speed;
            double vz = (input.field_1350 * Math.cos(r) + input.field_1352 * Math.sin(r)) * speed;
            method_18800(vx, method_18798().field_1351, vz);
        } else {
            tickMobAi();
        }
        if (Math.abs(field_6283 - field_6241) > 75) field_6283 = field_6241;
    }

    /** Mobs run their goals, targets, navigation here. */
    protected void tickMobAi() {}
}
