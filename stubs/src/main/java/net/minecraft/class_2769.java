// Stand-in for Minecraft's Property (class_2769).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_2769<T extends Comparable<T>> {
}
