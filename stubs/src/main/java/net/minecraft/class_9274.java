// Stand-in for Minecraft's AttributeModifierSlot (class_9274).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_9274 {
    field_49217;
}
