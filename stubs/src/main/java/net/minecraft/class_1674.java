// Stand-in for Minecraft's FireballEntity (class_1674): speeds up along its heading; explodes (with fire) where it hits.
package net.minecraft;

public class class_1674 extends class_1676 {
    private int explosionPower = 1;
    private class_243 heading = new class_243(0, 0, 0);

    public class_1674(class_1299<? extends class_1674> type, class_1937 world) { super(type, world); method_5875(true); }
    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.field_6066, world, owner);
        method_5875(true);
        this.explosionPower = explosionPower;
        heading = velocity.method_1029().method_1021(0.1);
        method_18799(heading);
    }

    @Override protected double drag() { return 0.95; }
    @Override protected void tickStandinMovement() {
        super.tickStandinMovement();
        if (!method_31481()) method_18799(method_18798().method_1019(heading));
        if (field_6012 > 600) method_31472();
    }
    @Override protected void onEntityHit(class_1297 entity) {
        if (world instanceof class_3218 sw) entity.method_64397(sw, new class_1282("minecraft:fireball", this, method_24921()), 6F);
        onBlockHit();
    }
    @Override protected void onBlockHit() {
        method_31472();
        // Fire is always set here, while Minecraft lets the mobGriefing game rule decide whether a
        // fireball's explosion sets fire.
        world.method_8537(this, method_23317(), method_23318(), method_23321(), explosionPower, true, class_1937.class_7867.field_40890);
    }
}
