// Stand-in for Minecraft's Rarity (class_1814).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1814 {
    field_8903, field_8904, field_8907;
}
