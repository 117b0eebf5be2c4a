// Stand-in for Minecraft's Chunk (class_2791).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_2791 {
}
