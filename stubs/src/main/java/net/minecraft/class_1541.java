// Stand-in for Minecraft's TntEntity (class_1541): primed TNT; after its fuse (80 ticks) it explodes with power 4.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;
    private class_1309 igniter;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) { super(type, world); }
    public class_1541(class_1937 world, double x, double y, double z, @org.jetbrains.annotations.Nullable class_1309 igniter) {
        this(class_1299.field_6063, world);
        method_5808(x, y, z, 0, 0);
        double a = method_59922().method_43058() * Math.PI * 2;
        method_18800(-Math.sin(a) * 0.02, 0.2, -Math.cos(a) * 0.02);
        this.igniter = igniter;
    }

    @org.jetbrains.annotations.Nullable public class_1309 method_6970() { return igniter; }

    @Override public void method_5773() {
        super.method_5773();
        if (method_31481() || --fuse > 0) return;
        method_31472();
        // Unlike Minecraft, whose primed TNT explodes only on the server, this stub explodes on
        // any world, client included.
        world.method_8437(this, method_23317(), method_23318() + 0.0625, method_23321(), 4F, class_1937.class_7867.field_40891);
    }
}
