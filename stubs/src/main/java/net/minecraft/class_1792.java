// Stand-in for Minecraft's Item (class_1792): settings (max count/damage, rarity, default components) and overridable use hooks.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1792 implements class_1935 {
    public static final class_2960 field_8001 = class_2960.method_60654("minecraft:base_attack_speed"); // BASE_ATTACK_SPEED_MODIFIER_ID
    public static final class_2960 field_8006 = class_2960.method_60654("minecraft:base_attack_damage"); // BASE_ATTACK_DAMAGE_MODIFIER_ID

    private final int maxCount, maxDamage;
    private final class_1814 rarity;
    private final class_5321<class_1792> key;
    private class_9323 components;

    public class_1792(class_1792.class_1793 settings) {
        maxDamage = settings.maxDamage;
        maxCount = settings.maxCount > 0 ? settings.maxCount : maxDamage > 0 ? 1 : 64;
        rarity = settings.rarity;
        key = settings.key;
        components = settings.components.build();
    }

    @Override public class_1792 method_8389() { return this; }

    public int maxCount() { return maxCount; }
    /** The item's default components (from its settings, plus DefaultItemComponentEvents changes). */
    public class_9323 components() { return components; }

    /**
     * Applies Fabric's DefaultItemComponentEvents.MODIFY to every registered item the predicate takes:
     * the host runs {@code DefaultItemComponentEvents.MODIFY.invoker().modify(class_1792::modifyDefaults)}.
     */
    public static void modifyDefaults(Predicate<class_1792> items, BiConsumer<class_9323.class_9324, class_1792> change) {
        for (class_1792 item : class_7923.field_41178) {
            if (!items.test(item)) continue;
            class_9323.class_9324 b = item.components.toBuilder();
            change.accept(b, item);
            item.components = b.build();
        }
    }

    /** use (right-click in the air): eats the stack when it is consumable, else passes. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_10124 consumable = stack.get(class_9334.field_53964);
        if (consumable == null) return class_1269.field_5811;
        class_4174 food = stack.get(class_9334.field_50075);
        standin.Out.line("eat " + user.method_5820() + " " + stack.method_7909() + (food == null ? "" : " (+" + food.nutrition() + " food)"));
        consumable.applyTo(user);
        if (!user.method_68878()) stack.method_7934(1);
        return class_1269.field_5812;
    }
    /** onStoppedUsing: nothing by default. */
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }
    /** useOnEntity. */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }
    /** getMaxUseTime: the eating time of a consumable, else 0. */
    public int method_7881(class_1799 stack, class_1309 user) {
        class_10124 c = stack.get(class_9334.field_53964);
        return c == null ? 0 : Math.round(c.consumeSeconds() * 20);
    }
    /** useOnBlock. */
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    /** inventoryTick: called each server tick for every stack in a player's inventory. */
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @org.jetbrains.annotations.Nullable class_1304 slot) {}

    /** The item's id, e.g. minecraft:stone. */
    @Override public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        if (id == null && key != null) id = key.method_29177();
        return id != null ? id.toString() : "minecraft:unregistered";
    }

    /** Item.Settings. */
    public static class class_1793 {
        int maxCount, maxDamage;
        class_1814 rarity = class_1814.COMMON;
        class_5321<class_1792> key;
        boolean blockPrefixedKey;
        final class_9323.class_9324 components = new class_9323.class_9324();

        public class_1793() {}
        /** maxCount. */
        public class_1792.class_1793 method_7889(int count) { maxCount = count; return this; }
        /** rarity. */
        public class_1792.class_1793 method_7894(class_1814 r) { rarity = r; return this; }
        /** maxDamage (a damageable item stacks to 1 unless told otherwise). */
        public class_1792.class_1793 method_7895(int damage) { maxDamage = damage; return this; }
        /** component: a default component of the item. */
        public <T> class_1792.class_1793 method_57349(class_9331<T> type, T value) { components.method_57840(type, value); return this; }
        /** useBlockPrefixedTranslationKey: the name key is block.<ns>.<path>. */
        public class_1792.class_1793 method_63685() { blockPrefixedKey = true; return this; }
        /** registryKey. */
        public class_1792.class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        /** pickaxe: the material's durability and main-hand attack damage/speed modifiers. */
        public class_1792.class_1793 method_66330(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }
        /** sword: as pickaxe. */
        public class_1792.class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }
        private class_1793 tool(class_9886 material, float attackDamage, float attackSpeed) {
            method_7895(material.durability());
            return method_57349(class_9334.field_49636, class_9285.method_57480()
                    .method_57487(class_5134.field_23721, new class_1322(field_8006, attackDamage + material.attackDamageBonus(),
                            class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57487(class_5134.field_23723, new class_1322(field_8001, attackSpeed, class_1322.class_1323.field_6328),
                            class_9274.field_49217)
                    .method_57486());
        }
    }
}
