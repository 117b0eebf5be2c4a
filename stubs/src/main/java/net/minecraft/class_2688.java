// Stand-in for Minecraft's State (class_2688).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2688<O, S> {
    public <T extends Comparable<T>> T method_11654(class_2769<T> p0) { return null; }
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> p0, V p1) { return null; }
    public boolean method_28498(class_2769<?> p0) { return false; }
}
