// Stand-in for Minecraft's EggEntity (class_1681).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1681 extends class_1676 {
    public class_1681(class_1937 world, class_1309 owner, class_1799 stack) {}
}
