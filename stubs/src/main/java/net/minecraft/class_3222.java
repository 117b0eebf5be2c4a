// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3222 extends class_1657 {
    public class_3222(class_1299<? extends class_3222> type, class_1937 world) { super(type, world); }
    public class_3244 field_13987;
    public class_3218 method_51469() { return null; }
}
