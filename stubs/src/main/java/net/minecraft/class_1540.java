// Stand-in for Minecraft's FallingBlockEntity (class_1540): a block that falls, hurts what it lands on (if set to), and is placed where it lands.
package net.minecraft;

public class class_1540 extends class_1297 {
    private class_2680 state = class_2246.field_10124.method_9564();
    private float hurtPerBlock;
    private int hurtMax;

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) { super(type, world); }

    /** spawnFromBlock: the block there becomes air and starts to fall. */
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 e = new class_1540(class_1299.field_6089, world);
        e.state = state;
        e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        // The spot always becomes air here, whereas Minecraft leaves the block's fluid, such as
        // water from a waterlogged block.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8649(e);
        return e;
    }

    /** setHurtEntities(damage per block fallen, max damage). */
    public void method_6965(float perBlock, int max) { hurtPerBlock = perBlock; hurtMax = max; }

    @Override public boolean method_5747(double fallDistance, float multiplier, class_1282 source) {
        int blocks = (int) Math.ceil(fallDistance - 1);
        if (hurtPerBlock <= 0 || blocks <= 0 || !(world instanceof class_3218 sw)) return false;
        float dmg = Math.min(blocks * hurtPerBlock, hurtMax);
        for (class_1297 e : sw.entityList()) {
            if (e instanceof class_1309 && e.method_5805() && Math.abs(e.method_23317() - method_23317()) < 1 && Math.abs(e.method_23321() - method_23321()) < 1
                    && e.method_23318() <= method_23318() + 1 && e.method_23318() + e.method_17682() >= method_23318() - 0.5)
                e.method_64397(sw, new class_1282("minecraft:falling_block", this, null), dmg);
        }
        return false;
    }

    @Override public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        if (method_24828()) {
            method_31472();
            class_2338 pos = method_24515();
            // The block is placed only into air here and is lost otherwise, whereas Minecraft may
            // replace replaceable blocks or drop it as an item.
            if (world.method_8320(pos).method_26215()) world.method_8652(pos, state, 3);
        } else if (field_6012 > 600) method_31472();
    }
}
