// Stand-in for Minecraft's BlockEntity (class_2586).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_2586 {
    public static class class_9473 {
    }
}
