// Stand-in for Minecraft's AnimalEntity (class_1429): swims, wanders and looks at players.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    public class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

    /**
     * The animals shown inherit this one set, whereas in Minecraft each animal class adds its own
     * goals.
     */
    @Override protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new class_1374(this, 1.25));
        field_6201.method_6277(6, new class_1394(this, 1.0));
        field_6201.method_6277(7, new class_1361(this, class_1657.class, 6F));
        field_6201.method_6277(8, new class_1376(this));
    }
}
