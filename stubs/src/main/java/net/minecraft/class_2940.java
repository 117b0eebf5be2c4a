// Stand-in for Minecraft's TrackedData (class_2940): a data tracker key (id and data type).
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> dataType) {
}
