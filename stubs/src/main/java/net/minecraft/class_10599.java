// Stand-in for Minecraft's UniquelyIdentifyable (class_10599).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_10599 {
    public default UUID method_5667() { return null; }
}
