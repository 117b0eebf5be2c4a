// Stand-in for Minecraft's IronGolemEntity (class_1439): wanders, looks at players and fights hostile mobs.
package net.minecraft;

public class class_1439 extends class_1314 {
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) { super(type, world); }

    @Override protected void method_5959() {
        field_6201.method_6277(1, new class_1366(this, 1.0, true));
        field_6201.method_6277(6, new class_1394(this, 0.6));
        field_6201.method_6277(7, new class_1361(this, class_1657.class, 6F));
        field_6185.method_6277(3, new class_1400<>(this, class_1588.class, false));
    }
}
