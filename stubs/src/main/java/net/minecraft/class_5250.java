// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5250 implements class_2561 {
    public class_5250 method_10852(class_2561 p0) { return null; }
    public class_5250 method_27692(class_124 p0) { return null; }
    public class_5250 method_27695(class_124... p0) { return null; }
}
