// Stand-in for Minecraft's EntityAttributeInstance (class_1324).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1324 {
    public void method_6192(double p0) {}
    public boolean method_6200(class_2960 p0) { return false; }
    public double method_6201() { return 0D; }
    public void method_26835(class_1322 p0) {}
}
