// Stand-in for Minecraft's SpawnReason (class_3730).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_3730 {
    field_16459, field_16461, field_16462, field_16463, field_16465, field_16467, field_16468;
}
