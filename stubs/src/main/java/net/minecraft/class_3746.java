// Stand-in for Minecraft's TestableWorld (class_3746).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_3746 {
}
