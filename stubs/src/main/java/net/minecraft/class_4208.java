// Stand-in for Minecraft's GlobalPos (class_4208).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_4208() {
    public static class_4208 method_19443(class_5321<class_1937> p0, class_2338 p1) { return null; }
}
