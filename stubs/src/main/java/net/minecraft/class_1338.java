// Stand-in for Minecraft's FleeEntityGoal (class_1338): runs 8 blocks straight away from the closest entity of a class within range.
package net.minecraft;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 mob;
    private final Class<T> fleeFromType;
    private final float distance;
    private final double slowSpeed, fastSpeed;
    private T threat;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) {
        this.mob = mob; this.fleeFromType = fleeFromType; this.distance = distance; this.slowSpeed = slowSpeed; this.fastSpeed = fastSpeed;
        method_6265(java.util.EnumSet.of(MOVE));
    }

    public boolean method_6264() {
        threat = nearest(mob, fleeFromType, distance, e -> true);
        return threat != null;
    }
    public boolean method_6266() { return !mob.method_5942().method_6357(); }
    public void method_6269() {
        double dx = mob.method_23317() - threat.method_23317(), dz = mob.method_23321() - threat.method_23321();
        double len = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1);
        // Here the mob always heads 8 blocks straight away from the threat, and starts whenever a
        // threat exists. Minecraft picks a random spot away from the threat, and does not start
        // when there is none or no path to it.
        mob.method_5942().method_6337(mob.method_23317() + dx / len * 8, mob.method_23318(), mob.method_23321() + dz / len * 8, slowSpeed);
    }
    public void method_6270() { threat = null; }
    public void method_6268() { mob.method_5942().method_6344(mob.method_5858(threat) < 49 ? fastSpeed : slowSpeed); }
}
