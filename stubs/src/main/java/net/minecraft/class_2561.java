// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2561 extends com.mojang.brigadier.Message {
    public default class_5250 method_27661() { return null; }
    public static class_5250 method_43469(String p0, Object... p1) { return null; }
    public static class_5250 method_43470(String p0) { return null; }
    public static class_5250 method_43471(String p0) { return null; }
}
