// Stand-in for Minecraft's EntityNavigation (class_1408): no path search; each tick the mob heads straight for the target at its movement speed,
// and gives up when its last move ran into a block (the game's stuck check).
package net.minecraft;

public class class_1408 {
    protected final class_1308 mob;
    private class_1297 targetEntity;
    private class_243 targetPos;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6335(class_1297 entity, double speed) {
        targetEntity = entity; targetPos = null; this.speed = speed;
        return true;
    }
    public boolean method_6337(double x, double y, double z, double speed) {
        targetPos = new class_243(x, y, z); targetEntity = null; this.speed = speed;
        return true;
    }
    public void method_6340() { targetEntity = null; targetPos = null; }
    public boolean method_6357() { return targetEntity == null && targetPos == null; }
    public void method_6344(double speed) { this.speed = speed; }
    @org.jetbrains.annotations.Nullable public class_243 target() { return targetEntity != null ? targetEntity.method_73189() : targetPos; }

    /** Moves the mob one step (movement speed attribute x speed x 0.5 blocks) toward the target; done when close or stuck. */
    public void tick() {
        if (targetEntity != null && targetEntity.method_31481() || mob.field_5976) method_6340();
        class_243 to = target();
        if (to == null) return;
        double dx = to.field_1352 - mob.method_23317(), dy = to.field_1351 - mob.method_23318(), dz = to.field_1350 - mob.method_23321();
        boolean free = mob.method_5740() || mob.method_5799();
        double dist = Math.sqrt(dx * dx + dz * dz + (free ? dy * dy : 0));
        double step = Math.min(mob.method_45325(class_5134.field_23719) * speed * 0.5, dist);
        if (dist < (targetEntity != null ? 1.0 : 0.5)) { method_6340(); return; }
        if (step <= 0) return;
        class_243 v = mob.method_18798();
        mob.method_18800(dx / dist * step, free ? dy / dist * step : v.field_1351, dz / dist * step);
        mob.method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90F);
        mob.field_6283 = mob.method_36454();
    }
}
