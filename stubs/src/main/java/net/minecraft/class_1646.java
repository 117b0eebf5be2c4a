// Stand-in for Minecraft's VillagerEntity (class_1646): swims, wanders and looks at players.
package net.minecraft;

public class class_1646 extends class_1296 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

    @Override protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new class_1338<>(this, class_1642.class, 8F, 0.6, 0.6));
        field_6201.method_6277(9, new class_1394(this, 0.6));
        field_6201.method_6277(10, new class_1361(this, class_1657.class, 8F));
    }
}
