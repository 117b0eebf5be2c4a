// Stand-in for Minecraft's EquipmentSlot (class_1304).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1304 {
    field_6166, field_6169, field_6172, field_6173, field_6174;
}
