// Stand-in for Minecraft's EntityDimensions (class_4048).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_4048() {
    public static class_4048 method_18384(float p0, float p1) { return null; }
}
