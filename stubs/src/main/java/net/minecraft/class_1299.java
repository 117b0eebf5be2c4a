// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1548> field_6046 = null; // EntityType.CREEPER
    public static final class_1299<class_1642> field_6051 = null; // EntityType.ZOMBIE
    public static final class_1299<class_1542> field_6052 = null; // EntityType.ITEM
    public static final class_1299<class_1646> field_6077 = null; // EntityType.VILLAGER
    public static final class_1299<class_1430> field_6085 = null; // EntityType.COW
    public static final class_1299<class_1452> field_6093 = null; // EntityType.PIG
    public static final class_1299<class_1538> field_6112 = null; // EntityType.LIGHTNING_BOLT
    public static final class_1299<class_1472> field_6115 = null; // EntityType.SHEEP
    public static final class_1299<class_1667> field_6122 = null; // EntityType.ARROW
    public static final class_1299<class_1428> field_6132 = null; // EntityType.CHICKEN
    @org.jetbrains.annotations.Nullable public T method_5883(class_1937 p0, class_3730 p1) { return null; }
    public static class class_1300<T extends class_1297> {
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> p0, class_1311 p1) { return null; }
        public class_1299<T> method_5905(class_5321<class_1299<?>> p0) { return null; }
        public class_1299.class_1300<T> method_17687(float p0, float p1) { return null; }
    }
    public interface class_4049<T extends class_1297> {
    }
}
