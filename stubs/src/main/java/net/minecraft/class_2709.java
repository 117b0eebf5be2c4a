// Stand-in for Minecraft's PositionFlag (class_2709).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_2709 {
    ;
}
