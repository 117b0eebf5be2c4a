// Stand-in for Minecraft's ItemConvertible (class_1935): anything that has an item (items themselves, blocks).
package net.minecraft;

public interface class_1935 {
    /** The item; null for a block that has none. */
    default class_1792 method_8389() { return null; }
}
