// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1282 {
    @org.jetbrains.annotations.Nullable public class_1297 method_5529() { return null; }
}
