// Stand-in for Minecraft's Packet (class_2596).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2596<T> {
}
