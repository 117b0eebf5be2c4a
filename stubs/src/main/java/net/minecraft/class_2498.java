// Stand-in for Minecraft's BlockSoundGroup (class_2498).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2498 {
    public static final class_2498 field_11529 = null; // BlockSoundGroup.GRAVEL
    public static final class_2498 field_11537 = null; // BlockSoundGroup.GLASS
    public static final class_2498 field_11544 = null; // BlockSoundGroup.STONE
    public static final class_2498 field_11547 = null; // BlockSoundGroup.WOOD
    public static final class_2498 field_17580 = null; // BlockSoundGroup.CROP
    public class_3414 method_10594() { return null; }
}
