// Stand-in for Minecraft's PassiveEntity (class_1296): a mob that can be a baby and have young.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    public class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    /** createChild: a new (unspawned) baby of the same type. */
    @org.jetbrains.annotations.Nullable public class_1296 method_5613(class_3218 world, class_1296 mate) {
        class_1297 child = method_5864().method_5883(world, class_3730.field_16461);
        if (child instanceof class_1296 p) { p.method_7217(true); return p; }
        return null;
    }
}
