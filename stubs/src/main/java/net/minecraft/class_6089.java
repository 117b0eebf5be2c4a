// Stand-in for Minecraft's LightBlock (class_6089).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_6089 extends class_2248 {
    public static final class_2758 field_31187 = null; // LightBlock.LEVEL_15
}
