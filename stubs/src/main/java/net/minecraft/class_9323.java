// Stand-in for Minecraft's ? (class_9323).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9323 {
    public static class class_9324 {
        public <T> class_9323.class_9324 method_57840(class_9331<T> p0, T p1) { return null; }
    }
}
