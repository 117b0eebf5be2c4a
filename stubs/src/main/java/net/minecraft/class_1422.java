// Stand-in for Minecraft's FishEntity (class_1422).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1422 extends class_1314 {
    public class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26879() { return null; }
}
