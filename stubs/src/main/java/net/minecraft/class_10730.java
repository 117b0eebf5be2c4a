// Stand-in for Minecraft's CowEntity (class_10730).
package net.minecraft;

public class class_10730 extends class_1430 {
    public class_10730(class_1299<? extends class_10730> type, class_1937 world) { super(type, world); }
}
