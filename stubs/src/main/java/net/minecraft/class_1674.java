// Stand-in for Minecraft's FireballEntity (class_1674).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1674 extends class_1676 {
    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {}
}
