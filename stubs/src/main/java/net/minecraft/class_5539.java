// Stand-in for Minecraft's HeightLimitView (class_5539).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5539 {
    public default int method_31607() { return 0; }
}
