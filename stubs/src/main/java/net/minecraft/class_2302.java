// Stand-in for Minecraft's CropBlock (class_2302).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2302 extends class_2248 implements class_2256 {
    public class_2302(class_4970.class_2251 settings) {}
    public boolean method_9825(class_2680 p0) { return false; }
    public class_1935 method_9832() { return null; }
}
