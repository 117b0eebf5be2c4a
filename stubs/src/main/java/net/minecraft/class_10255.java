// Stand-in for Minecraft's AbstractBoatEntity (class_10255).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_10255 extends class_1297 {
    public class_10255(class_1299<? extends class_10255> type, class_1937 world) { super(type, world); }
}
