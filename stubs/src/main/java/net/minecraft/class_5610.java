// Stand-in for Minecraft's ModelPartData (class_5610).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5610 {
    public class_5610 method_32117(String p0, class_5606 p1, class_5603 p2) { return null; }
}
