// Stand-in for Minecraft's PlayerEntity (class_1657): inventory (hands and armour live there), item cooldowns, screen handler, messages, attacking.
package net.minecraft;

import standin.Out;

public abstract class class_1657 extends class_1309 {
    /** The player's own inventory screen, open when no other screen is. */
    public final class_1703 playerScreenHandler = new class_1703() {};
    /** currentScreenHandler. */
    public class_1703 field_7512 = playerScreenHandler;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();
    private float exhaustion;
    /** The bed the player lies in, or null. */
    public class_2338 sleepingAt;

    public class_1657(class_1299<? extends class_1657> type, class_1937 world) { super(type, world); }

    /** createPlayerAttributes: 20 health, attack damage 1, speed 0.1, attack speed 4, reach 3 (entities) and 4.5 (blocks). */
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1).method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23723).method_26867(class_5134.field_47759);
    }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public abstract boolean method_68878();
    public void method_7322(float exhaustion) { this.exhaustion += exhaustion; }
    /** closeHandledScreen: back to the player's own inventory screen. */
    public void method_7346() {
        if (field_7512 != playerScreenHandler) Out.line("screen " + method_5820() + " closed");
        field_7512 = playerScreenHandler;
    }

    /** sendMessage: "chat -> NAME: text", or "actionbar -> NAME: text" for the overlay. */
    public void method_7353(class_2561 message, boolean overlay) {
        Out.line((overlay ? "actionbar -> " : "chat -> ") + method_5820() + ": " + message.getString());
    }

    @Override public class_1799 method_6118(class_1304 slot) { return inventory.getEquipped(slot); }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { inventory.setEquipped(slot, stack); }

    /** attack: hits the entity for the attack damage attribute plus the main-hand item's attack damage modifiers. */
    public void method_7324(class_1297 target) {
        if (!(world instanceof class_3218 sw) || target == this) return;
        if (reachTo(target) > method_45325(class_5134.field_47759) + bonus(method_6047(), class_5134.field_47759)) return;
        double dmg = method_45325(class_5134.field_23721) + bonus(method_6047(), class_5134.field_23721);
        target.method_64397(sw, sw.method_48963().method_48802(this), (float) dmg);
    }

    /** What the stack's attribute modifiers component adds to the attribute. */
    private static double bonus(class_1799 stack, class_6880<class_1320> attribute) {
        class_9285 mods = stack.method_7960() ? null : stack.get(class_9334.field_49636);
        double sum = 0;
        if (mods != null) for (class_9285.Entry e : mods.modifiers())
            if (e.attribute().comp_349() == attribute.comp_349() && e.modifier().operation() == class_1322.class_1323.field_6328) sum += e.modifier().value();
        return sum;
    }

    /** From the eyes to the nearest point of the target's box. */
    private double reachTo(class_1297 t) {
        double w = t.method_17681() / 2;
        double dx = method_23317() - Math.max(t.method_23317() - w, Math.min(method_23317(), t.method_23317() + w));
        double dy = method_23320() - Math.max(t.method_23318(), Math.min(method_23320(), t.method_23318() + t.method_17682()));
        double dz = method_23321() - Math.max(t.method_23321() - w, Math.min(method_23321(), t.method_23321() + w));
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override public void method_5773() {
        super.method_5773();
        if (!field_7512.canUse(this)) method_7346();
        cooldowns.tick();
        if (world instanceof class_3218 sw) inventory.tick(sw);
    }

    public enum class_1658 {
        /** NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE. */
        field_7528, field_7529, field_7530, field_7532, field_7531, field_7527;
    }
}
