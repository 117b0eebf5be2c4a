// Stand-in for Minecraft's TntEntity (class_1541).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1541 extends class_1297 {
    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {}
}
