// Stand-in for Minecraft's TexturedModelData (class_5607).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5607 {
    public static class_5607 method_32110(class_5609 p0, int p1, int p2) { return null; }
}
