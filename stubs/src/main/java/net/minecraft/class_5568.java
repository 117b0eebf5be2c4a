// Stand-in for Minecraft's EntityLike (class_5568).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5568 extends class_10599 {
    public default int method_5628() { return 0; }
    public default class_238 method_5829() { return null; }
    public default class_2338 method_24515() { return null; }
}
