// Stand-in for Minecraft's OrderedRenderCommandQueue (class_11659).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_11659 {
}
