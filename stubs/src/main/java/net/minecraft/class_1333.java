// Stand-in for Minecraft's LookControl (class_1333): turns the mob's head (and pitch) to face a point at once.
package net.minecraft;

public class class_1333 {
    protected final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { method_6230(entity.method_23317(), entity.method_23320(), entity.method_23321(), maxYawChange, maxPitchChange); }
    public void method_35111(class_1297 entity) { method_6226(entity, 10F, 40F); }
    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        double dx = x - mob.method_23317(), dy = y - mob.method_23320(), dz = z - mob.method_23321();
        mob.field_6241 = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F;
        mob.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
