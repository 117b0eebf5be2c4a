// Stand-in for Minecraft's SignBlockEntity (class_2625).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2625 extends class_2586 {
    public boolean method_49840(class_8242 p0, boolean p1) { return false; }
    public class_8242 method_49853() { return null; }
}
