// Stand-in for Minecraft's ItemTags (class_3489).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3489 {
    public static final class_6862<class_1792> field_42612 = class_6862.of("minecraft:axes"); // ItemTags.AXES
    public static final class_6862<class_1792> field_48803 = class_6862.of("minecraft:dyeable"); // ItemTags.DYEABLE
}
