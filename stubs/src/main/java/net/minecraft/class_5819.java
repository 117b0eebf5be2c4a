// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5819 {
    public default int method_43048(int p0) { return 0; }
    public default long method_43055() { return 0; }
    public default boolean method_43056() { return false; }
    public default float method_43057() { return 0F; }
    public default double method_43058() { return 0D; }
    public default double method_43059() { return 0D; }
}
