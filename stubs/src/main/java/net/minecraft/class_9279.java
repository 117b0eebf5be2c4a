// Stand-in for Minecraft's NbtComponent (class_9279).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9279 {
    public static final class_9279 field_49302 = null; // NbtComponent.DEFAULT
    public static class_9279 method_57456(class_2487 p0) { return null; }
    public class_2487 method_57461() { return null; }
}
