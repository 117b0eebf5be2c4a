// Stand-in for Minecraft's ActionResult (class_1269).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1269 {
    public static final class_1269.class_9859 field_5811 = null; // ActionResult.PASS
    public static final class_1269.class_9860 field_5812 = null; // ActionResult.SUCCESS
    public static class class_9859 {
    }
    public static class class_9860 {
    }
}
