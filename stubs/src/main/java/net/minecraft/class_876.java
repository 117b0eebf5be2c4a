// Stand-in for Minecraft's ProjectileEntityRenderer (class_876).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_876<T extends class_1665, S extends class_9999> extends class_897<T, S> {
    public void method_3875(S p0, class_4587 p1, class_11659 p2, class_12075 p3) {}
}
