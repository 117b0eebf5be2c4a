// Stand-in for Minecraft's ToolMaterial (class_9886).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_9886() {
    public static final class_9886 field_52587 = null; // ToolMaterial.IRON
    public static final class_9886 field_52588 = null; // ToolMaterial.DIAMOND
}
