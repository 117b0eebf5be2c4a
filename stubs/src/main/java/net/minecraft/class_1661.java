// Stand-in for Minecraft's PlayerInventory (class_1661).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1661 implements class_1263 {
    public void method_7398(class_1799 p0) {}
}
