// Stand-in for Minecraft's GameRules (class_1928).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1928 {
    public static final class_12279<Boolean> field_19396 = null; // GameRules.DO_DAYLIGHT_CYCLE
    public static final class_12279<Boolean> field_19398 = null; // GameRules.SHOW_DEATH_MESSAGES
    public <T> T method_76185(class_12279<T> p0) { return null; }
    public void method_76188(class_12280 p0, MinecraftServer p1) {}
}
