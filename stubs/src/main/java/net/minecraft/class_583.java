// Stand-in for Minecraft's EntityModel (class_583).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_583<T extends class_10017> extends class_3879<T> {
    protected class_583(class_630 root) {}
}
