// Stand-in for Minecraft's EntityPose (class_4050).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_4050 {
    ;
}
