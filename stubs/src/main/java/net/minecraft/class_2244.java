// Stand-in for Minecraft's BedBlock (class_2244).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2244 extends class_2248 {
    public static final class_2754<class_2742> field_9967 = null; // BedBlock.PART
}
