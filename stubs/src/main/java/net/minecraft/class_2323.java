// Stand-in for Minecraft's DoorBlock (class_2323).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2323 extends class_2248 {
    public static final class_2746 field_10945 = null; // DoorBlock.OPEN
    public void method_10033(class_1297 p0, class_1937 p1, class_2680 p2, class_2338 p3, boolean p4) {}
    public static boolean method_24796(class_2680 p0) { return false; }
}
