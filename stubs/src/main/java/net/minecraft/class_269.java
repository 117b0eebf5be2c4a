// Stand-in for Minecraft's ? (class_269).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_269 {
    @org.jetbrains.annotations.Nullable public class_268 method_1153(String p0) { return null; }
    public void method_1157(String p0, class_268 p1) {}
    public class_268 method_1171(String p0) { return null; }
    public boolean method_1172(String p0, class_268 p1) { return false; }
}
