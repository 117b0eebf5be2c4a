// Stand-in for Minecraft's ArrowEntity (class_1667).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {}
}
