// Stand-in for Minecraft's SpawnGroup (class_1311).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1311 {
    field_6294, field_6302;
}
