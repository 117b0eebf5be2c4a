// Stand-in for Minecraft's CreeperEntity (class_1548): a fuse that burns once its target is within 3 blocks (until it is 7 away or hidden); at 30 it explodes.
package net.minecraft;

public class class_1548 extends class_1588 {
    private int fuse, fuseSpeed = -1;

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) { super(type, world); }

    public void method_7005(int speed) { fuseSpeed = speed; }

    /** A creeper's "attack" does no damage: it only swells (its fuse). */
    @Override public boolean method_6121(class_3218 world, class_1297 target) { return true; }

    @Override public void method_5773() {
        super.method_5773();
        if (method_31481() || !(world instanceof class_3218 sw)) return;
        class_1309 t = method_5968();
        if (t != null) method_7005(method_5858(t) < (fuseSpeed > 0 ? 49 : 9) && method_6057(t) ? 1 : -1);
        if (fuse == 0 && fuseSpeed > 0) sw.playSoundAt(null, method_23317(), method_23318(), method_23321(), "minecraft:entity.creeper.primed");
        fuse = Math.max(0, fuse + fuseSpeed);
        if (fuse >= 30) {
            dead = true;
            sw.method_8437(this, method_23317(), method_23318(), method_23321(), 3F, class_1937.class_7867.field_40890);
            method_31472();
        }
    }
}
