// Stand-in for Minecraft's BlockItem (class_1747).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1747 extends class_1792 {
    public class_1747(class_2248 block, class_1792.class_1793 settings) {}
}
