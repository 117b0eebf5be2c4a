// Stand-in for Minecraft's AttributeModifiersComponent (class_9285).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_9285() {
    public static class_9285.class_9286 method_57480() { return null; }
    public static class class_9286 {
        public class_9285 method_57486() { return null; }
        public class_9285.class_9286 method_57487(class_6880<class_1320> p0, class_1322 p1, class_9274 p2) { return null; }
    }
}
