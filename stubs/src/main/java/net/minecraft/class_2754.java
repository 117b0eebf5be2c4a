// Stand-in for Minecraft's EnumProperty (class_2754).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
}
