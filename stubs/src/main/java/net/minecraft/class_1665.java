// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): an arrow: hurts what it hits (2 x its speed), sticks in blocks (gone after a minute).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private class_1799 stack = class_1799.field_8037, weapon;
    private double damage = 2.0;

    public class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world, class_1309 owner, class_1799 stack, class_1799 weapon) {
        super(type, world, owner);
        this.stack = stack.method_7972();
        this.weapon = weapon;
    }

    public class_1799 stack() { return stack; }
    @org.jetbrains.annotations.Nullable public class_1799 method_59958() { return weapon; }

    @Override protected void onEntityHit(class_1297 entity) {
        if (world instanceof class_3218 sw) {
            float dmg = (float) Math.ceil(Math.max(0, damage * method_18798().method_1033()));
            entity.method_64397(sw, new class_1282("minecraft:arrow", this, method_24921()), dmg);
        }
        method_31472();
    }
    @Override protected void onBlockHit() {}

    @Override public void method_5773() {
        super.method_5773();
        // Counts the arrow's whole age since it was spawned, while Minecraft counts only the ticks
        // it has spent stuck in the ground, so a long flight here shortens its time there.
        if (inGround && field_6012 > 1200) method_31472();
    }
}
