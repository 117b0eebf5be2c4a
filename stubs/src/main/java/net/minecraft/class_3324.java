// Stand-in for Minecraft's PlayerManager (class_3324).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3324 {
    @org.jetbrains.annotations.Nullable public class_3222 method_14566(String p0) { return null; }
    public List<class_3222> method_14571() { return null; }
    @org.jetbrains.annotations.Nullable public class_3222 method_14602(UUID p0) { return null; }
    public void method_43514(class_2561 p0, boolean p1) {}
}
