// Stand-in for Minecraft's TameableEntity (class_1321).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1321 extends class_1429 {
    public class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    public boolean method_6171(class_1309 p0) { return false; }
    public boolean method_6181() { return false; }
}
