// Stand-in for Minecraft's ItemConvertible (class_1935).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1935 {
    public default class_1792 method_8389() { return null; }
}
