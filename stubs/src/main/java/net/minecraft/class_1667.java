// Stand-in for Minecraft's ArrowEntity (class_1667).
package net.minecraft;

/**
 * Tipped-arrow potion effects are never applied on hit here, unlike Minecraft's arrow.
 */
public class class_1667 extends class_1665 {
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }
    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, @org.jetbrains.annotations.Nullable class_1799 shotFrom) {
        super(class_1299.field_6122, world, owner, stack, shotFrom);
    }
}
