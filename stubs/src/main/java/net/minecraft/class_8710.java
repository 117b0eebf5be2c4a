// Stand-in for Minecraft's CustomPayload (class_8710).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_8710 {
    public default class_8710.class_9154<? extends class_8710> method_56479() { return null; }
    public record class_9154<T extends class_8710>(class_2960 id) {
    }
}
