// Stand-in for Minecraft's SignText (class_8242).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_8242 {
    public class_8242 method_49857(int p0, class_2561 p1) { return null; }
}
