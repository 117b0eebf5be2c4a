// Stand-in for Minecraft's AbstractSkeletonEntity (class_1547).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1547 extends class_1588 {
    public class_1547(class_1299<? extends class_1547> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26905() { return null; }
}
