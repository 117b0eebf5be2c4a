// Stand-in for Minecraft's BlockRenderView (class_1920).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1920 extends class_1922 {
    public default boolean method_8311(class_2338 p0) { return false; }
}
