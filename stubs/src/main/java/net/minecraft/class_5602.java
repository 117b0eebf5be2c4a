// Stand-in for Minecraft's EntityModelLayers (class_5602).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60654("minecraft:player"), "main"); // EntityModelLayers.PLAYER
    public static final class_5601 field_27599 = new class_5601(class_2960.method_60654("minecraft:skeleton"), "main"); // EntityModelLayers.SKELETON
    public static final class_5601 field_27698 = new class_5601(class_2960.method_60654("minecraft:cow"), "main"); // EntityModelLayers.COW
}
