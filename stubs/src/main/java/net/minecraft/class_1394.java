// Stand-in for Minecraft's WanderAroundFarGoal (class_1394): now and then (1 in `chance` ticks) walks to a random spot up to 10 blocks away.
package net.minecraft;

public class class_1394 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected final int chance;

    public class_1394(class_1314 mob, double speed) { this(mob, speed, 120); }
    protected class_1394(class_1314 mob, double speed, int chance) {
        this.mob = mob; this.speed = speed; this.chance = chance;
        method_6265(java.util.EnumSet.of(MOVE));
    }

    public boolean method_6264() { return !mob.method_5782() && mob.method_59922().method_43048(chance) == 0; }
    public boolean method_6266() { return !mob.method_5942().method_6357(); }
    public void method_6269() {
        class_5819 r = mob.method_59922();
        double dy = mob.method_5799() || mob.method_5740() ? r.method_43048(7) - 3 : 0;
        // A start here always gets a spot, whereas Minecraft does not start when its random
        // targeting finds no position.
        mob.method_5942().method_6337(mob.method_23317() + r.method_43048(21) - 10, mob.method_23318() + dy, mob.method_23321() + r.method_43048(21) - 10, speed);
    }
    public void method_6270() { mob.method_5942().method_6340(); }
}
