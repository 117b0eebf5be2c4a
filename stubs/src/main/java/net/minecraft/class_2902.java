// Stand-in for Minecraft's Heightmap (class_2902).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2902 {
    public enum class_2903 {
        field_13197, field_13203;
    }
}
