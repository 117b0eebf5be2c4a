// Stand-in for Minecraft's EggEntity (class_1681): a thrown egg; breaks on what it hits, and now and then a chick hatches.
package net.minecraft;

public class class_1681 extends class_1676 {
    private class_1799 stack = class_1799.field_8037;

    public class_1681(class_1299<? extends class_1681> type, class_1937 world) { super(type, world); }
    public class_1681(class_1937 world, class_1309 owner, class_1799 stack) {
        super(class_1299.field_6144, world, owner);
        this.stack = stack.method_7972();
    }

    public class_1799 stack() { return stack; }
    @Override protected double gravity() { return 0.03; }
    @Override protected void onEntityHit(class_1297 entity) {
        if (world instanceof class_3218 sw) entity.method_64397(sw, new class_1282("minecraft:thrown", this, method_24921()), 0F);
        onBlockHit();
    }
    @Override protected void onBlockHit() {
        // At most one chick hatches here, whereas in Minecraft a successful 1-in-8 roll sometimes
        // hatches four chicks, on a further 1-in-32 chance.
        if (world instanceof class_3218 sw && method_59922().method_43048(8) == 0) {
            class_1428 chick = class_1299.field_6132.method_5883(sw, class_3730.field_16461);
            if (chick != null) {
                chick.method_7217(true);
                chick.method_5808(method_23317(), method_23318(), method_23321(), method_36454(), 0);
                sw.method_8649(chick);
            }
        }
        method_31472();
    }
}
