// Stand-in for Minecraft's MatrixStack (class_4587).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_4587 {
    public void method_22903() {}
    public void method_22905(float p0, float p1, float p2) {}
    public void method_22909() {}
}
