// Stand-in for Minecraft's EquipmentHolder (class_9460): equipment drop chances.
package net.minecraft;

public interface class_9460 {
    void method_5946(class_1304 slot, float chance);
}
