// Stand-in for Minecraft's Team (class_268).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_268 extends class_270 {
    public void method_1138(class_2561 p0) {}
    public void method_1141(class_124 p0) {}
}
