// Stand-in for Minecraft's LookControl (class_1333).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1333 {
    public void method_6226(class_1297 p0, float p1, float p2) {}
    public void method_35111(class_1297 p0) {}
}
