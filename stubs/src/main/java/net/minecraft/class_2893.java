// Stand-in for Minecraft's GenerationStep (class_2893).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2893 {
    public enum class_2895 {
        field_13176;
    }
}
