// Stand-in for Minecraft's ProjectileEntity (class_1676): an owner; flies by its velocity and stops at the first living entity or solid block on its way.
package net.minecraft;

/**
 * Blocks and entities are found by sampling points every quarter block along the velocity, not by
 * a swept raycast as in Minecraft.
 */
public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;
    private boolean leftOwner;
    protected boolean inGround;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    /** Starts at the owner's eyes (a little lower). */
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world, class_1297 owner) {
        this(type, world);
        this.owner = owner;
        if (owner != null) method_5808(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), owner.method_36454(), owner.method_36455());
    }

    @Override @org.jetbrains.annotations.Nullable public class_1297 method_24921() { return owner; }

    /** setVelocity(direction, speed, divergence): the direction, normalised, a little scattered, times the speed. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 d = new class_243(x, y, z).method_1029();
        class_5819 r = method_59922();
        double s = 0.0075 * divergence;
        method_18799(new class_243(d.field_1352 + r.method_43059() * s, d.field_1351 + r.method_43059() * s, d.field_1350 + r.method_43059() * s).method_1021(speed));
        faceVelocity();
    }

    private void faceVelocity() {
        class_243 v = method_18798();
        if (v.method_1027() < 1e-7) return;
        method_5710((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)), (float) Math.toDegrees(Math.atan2(v.field_1351, v.method_37267())));
    }

    protected double gravity() { return 0.05; }
    protected double drag() { return 0.99; }
    protected void onEntityHit(class_1297 entity) { method_31472(); }
    protected void onBlockHit() { method_31472(); }

    protected boolean canHit(class_1297 e) {
        // Only living entities can be hit here, whereas Minecraft projectiles can also hit some
        // other entities, such as end crystals and boats.
        return e != this && e instanceof class_1309 && e.method_5805() && !e.method_7325() && (e != owner || leftOwner) && e.method_5854() != this;
    }

    private static boolean near(class_1297 e, double x, double y, double z, double pad) {
        double w = e.method_17681() / 2 + pad;
        return Math.abs(x - e.method_23317()) <= w && Math.abs(z - e.method_23321()) <= w && y >= e.method_23318() - pad && y <= e.method_23318() + e.method_17682() + pad;
    }

    /** Steps along the velocity: a living entity in the way is hit, a solid block stops it; then drag and gravity. */
    @Override protected void tickStandinMovement() {
        if (inGround) { method_18800(0, 0, 0); return; }
        double x = method_23317(), y = method_23318(), z = method_23321();
        if (owner != null && !leftOwner) leftOwner = !near(owner, x, y, z, 1.0);
        class_243 v = method_18798();
        int steps = Math.max(1, (int) Math.ceil(v.method_1033() / 0.25));
        for (int i = 1; i <= steps; i++) {
            double px = x + v.field_1352 * i / steps, py = y + v.field_1351 * i / steps, pz = z + v.field_1350 * i / steps;
            if (world != null && solid(px, py, pz)) {
                method_5814(x + v.field_1352 * (i - 1) / steps, y + v.field_1351 * (i - 1) / steps, z + v.field_1350 * (i - 1) / steps);
                inGround = true;
                onBlockHit();
                method_18800(0, 0, 0);
                return;
            }
            if (world != null) for (class_1297 e : world.entityList()) {
                if (canHit(e) && near(e, px, py, pz, 0.3)) {
                    method_5814(px, py, pz);
                    onEntityHit(e);
                    return;
                }
            }
        }
        method_5814(x + v.field_1352, y + v.field_1351, z + v.field_1350);
        double g = method_5740() ? 0 : gravity();
        // Drag here is the same in water as in air, while Minecraft's projectiles slow down more
        // in water.
        method_18799(new class_243(v.field_1352 * drag(), v.field_1351 * drag() - g, v.field_1350 * drag()));
        faceVelocity();
    }
}
