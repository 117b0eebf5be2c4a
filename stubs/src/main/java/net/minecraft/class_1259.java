// Stand-in for Minecraft's BossBar (class_1259).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1259 {
    public enum class_1260 {
        field_5784;
    }
    public enum class_1261 {
        field_5795;
    }
}
