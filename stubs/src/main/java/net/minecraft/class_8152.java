// Stand-in for Minecraft's Targeter (class_8152).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_8152 {
    @org.jetbrains.annotations.Nullable public default class_1309 method_5968() { return null; }
}
