// Stand-in for Minecraft's ChunkStatus (class_2806).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2806 {
    public static final class_2806 field_12803 = null; // ChunkStatus.FULL
}
