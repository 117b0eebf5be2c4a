// Stand-in for Minecraft's ServerCommandSource (class_2168).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2168 {
    public class_3222 method_9207() { return null; }
    public MinecraftServer method_9211() { return null; }
    public class_12096 method_75037() { return null; }
}
