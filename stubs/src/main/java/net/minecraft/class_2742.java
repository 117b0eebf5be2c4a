// Stand-in for Minecraft's BedPart (class_2742).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_2742 {
    field_12557;
}
