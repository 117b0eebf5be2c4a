// Stand-in for Minecraft's ScoreHolder (class_9015).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9015 {
    public default String method_5820() { return null; }
}
