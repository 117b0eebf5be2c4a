// Stand-in for Minecraft's EnumProperty (class_2754): a property over some constants of an enum.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, List<T> values) { super(name, values); }
}
