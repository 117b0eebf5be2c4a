// Stand-in for Minecraft's EntityNavigation (class_1408).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1408 {
    public boolean method_6335(class_1297 p0, double p1) { return false; }
    public boolean method_6337(double p0, double p1, double p2, double p3) { return false; }
    public void method_6340() {}
}
