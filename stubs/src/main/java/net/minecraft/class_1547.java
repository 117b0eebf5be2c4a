// Stand-in for Minecraft's AbstractSkeletonEntity (class_1547): with a bow in the main hand it shoots arrows at its target, else it fights in melee.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1547 extends class_1588 {
    private final class_1366 meleeGoal = new class_1366(this, 1.2, false);
    private final class_1352 bowGoal = new BowAttack();

    public class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
        method_6997();
    }

    /** initGoals: no melee goal of its own (updateAttackType sets bow or melee); wanders, looks around, targets players. */
    @Override protected void method_5959() {
        field_6201.method_6277(5, new class_1394(this, 1.0));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 8F));
        field_6201.method_6277(6, new class_1376(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /** createAbstractSkeletonAttributes: hostile attributes, speed 0.25. */
    public static class_5132.class_5133 method_26905() { return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25); }

    /** updateAttackType: the bow goal when holding a bow, else the melee goal. */
    public void method_6997() {
        field_6201.method_6280(meleeGoal);
        field_6201.method_6280(bowGoal);
        field_6201.method_6277(4, method_6047().method_31574(class_1802.field_8102) ? bowGoal : meleeGoal);
    }

    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        super.method_5673(slot, stack);
        if (slot == class_1304.field_6173) method_6997();
    }

    /** Keeps within 15 blocks in sight of the target and shoots an arrow every 2 seconds. */
    private final class BowAttack extends class_1352 {
        private int cooldown;

        BowAttack() { method_6265(EnumSet.of(MOVE, LOOK)); }

        public boolean method_6264() { class_1309 t = method_5968(); return t != null && t.method_5805(); }
        public void method_6269() { method_19540(true); cooldown = 20; }
        public void method_6270() { method_19540(false); method_5942().method_6340(); }
        public void method_6268() {
            class_1309 t = method_5968();
            if (t == null) return;
            boolean seen = method_6057(t);
            double d2 = method_5858(t);
            if (d2 > 225 || !seen) method_5942().method_6335(t, 1.0);
            else method_5942().method_6340();
            method_5988().method_35111(t);
            if (--cooldown <= 0 && seen && d2 <= 225 && world instanceof class_3218 sw) {
                cooldown = 40;
                class_1667 arrow = new class_1667(sw, class_1547.this, new class_1799(class_1802.field_8107), method_6047());
                double dx = t.method_23317() - arrow.method_23317(), dz = t.method_23321() - arrow.method_23321();
                double dy = t.method_23323(1.0 / 3) - arrow.method_23318();
                arrow.method_7485(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 6F);
                sw.method_8649(arrow);
            }
        }
    }
}
