// Stand-in for Minecraft's EntityType (class_1299): id (its toString), factory, spawn group, dimensions; vanilla types registered under their ids with plain default attributes and loot.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_1299<T extends class_1297> {
    /**
     * Default attributes and a fixed drop list are held on the type in this stub. In Minecraft,
     * attributes come from the default attribute registry and drops come from the type's loot
     * table.
     */
    public static final class_1299<class_1548> field_6046 = vanilla("creeper", class_1548::new, class_1311.field_6302, 0.6F, 1.7F, () -> class_1588.method_26918().method_26868(class_5134.field_23719, 0.25), "gunpowder"); // CREEPER
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1642::new, class_1311.field_6302, 0.6F, 1.95F, class_1642::method_26940, "rotten_flesh"); // ZOMBIE
    public static final class_1299<class_1542> field_6052 = vanilla("item", class_1542::new, class_1311.field_17715, 0.25F, 0.25F, null); // ITEM
    public static final class_1299<class_1646> field_6077 = vanilla("villager", class_1646::new, class_1311.field_17715, 0.6F, 1.95F, () -> class_1308.method_26828().method_26868(class_5134.field_23719, 0.5)); // VILLAGER
    public static final class_1299<class_10730> field_6085 = vanilla("cow", class_10730::new, class_1311.field_6294, 0.9F, 1.4F, () -> animal(10, 0.2), "beef", "leather"); // COW
    public static final class_1299<class_1452> field_6093 = vanilla("pig", class_1452::new, class_1311.field_6294, 0.9F, 0.9F, () -> animal(10, 0.25), "porkchop"); // PIG
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new, class_1311.field_17715, 0F, 0F, null); // LIGHTNING_BOLT
    public static final class_1299<class_1472> field_6115 = vanilla("sheep", class_1472::new, class_1311.field_6294, 0.9F, 1.3F, () -> animal(8, 0.23), "mutton", "white_wool"); // SHEEP
    public static final class_1299<class_1667> field_6122 = vanilla("arrow", class_1667::new, class_1311.field_17715, 0.5F, 0.5F, null); // ARROW
    public static final class_1299<class_1428> field_6132 = vanilla("chicken", class_1428::new, class_1311.field_6294, 0.4F, 0.7F, () -> animal(4, 0.25), "chicken", "feather"); // CHICKEN
    public static final class_1299<class_3222> field_6097 = vanilla("player", null, class_1311.field_17715, 0.6F, 1.8F, class_1657::method_26956); // PLAYER
    public static final class_1299<class_1541> field_6063 = vanilla("tnt", class_1541::new, class_1311.field_17715, 0.98F, 0.98F, null); // TNT
    public static final class_1299<class_1540> field_6089 = vanilla("falling_block", class_1540::new, class_1311.field_17715, 0.98F, 0.98F, null); // FALLING_BLOCK
    public static final class_1299<class_1674> field_6066 = vanilla("fireball", class_1674::new, class_1311.field_17715, 1F, 1F, null); // FIREBALL
    public static final class_1299<class_1681> field_6144 = vanilla("egg", class_1681::new, class_1311.field_17715, 0.25F, 0.25F, null); // EGG
    public static final class_1299<class_1613> field_6137 = vanilla("skeleton", class_1613::new, class_1311.field_6302, 0.6F, 1.99F, class_1547::method_26905, "bone", "arrow"); // SKELETON
    public static final class_1299<class_1628> field_6079 = vanilla("spider", class_1628::new, class_1311.field_6302, 1.4F, 0.9F, class_1628::method_26923, "string"); // SPIDER
    public static final class_1299<class_1560> field_6091 = vanilla("enderman", class_1560::new, class_1311.field_6302, 0.6F, 2.9F, class_1560::method_26910); // ENDERMAN
    public static final class_1299<class_1439> field_6147 = vanilla("iron_golem", class_1439::new, class_1311.field_17715, 1.4F, 2.7F, () -> animal(100, 0.25).method_26868(class_5134.field_23721, 15).method_26868(class_5134.field_23718, 1), "iron_ingot"); // IRON_GOLEM
    public static final class_1299<class_1431> field_6070 = vanilla("cod", class_1431::new, class_1311.field_24460, 0.5F, 0.3F, class_1422::method_26879, "cod"); // COD
    public static final class_1299<class_1462> field_6073 = vanilla("salmon", class_1462::new, class_1311.field_24460, 0.7F, 0.4F, class_1422::method_26879, "salmon"); // SALMON
    public static final class_1299<class_1433> field_6087 = vanilla("dolphin", class_1433::new, class_1311.field_6300, 0.9F, 0.6F, class_1433::method_26884); // DOLPHIN
    public static final class_1299<class_1477> field_6114 = vanilla("squid", class_1477::new, class_1311.field_6300, 0.8F, 0.8F, class_1477::method_26895, "ink_sac"); // SQUID
    private static final class_1299<class_10255> OAK_BOAT = vanilla("oak_boat", (t, w) -> new class_10255(t, w) {}, class_1311.field_17715, 1.375F, 0.5625F, null); // OAK_BOAT: a boat to summon and board (the water beasts bite boats)
    public static final class_1299<class_1493> field_6055 = vanilla("wolf", class_1493::new, class_1311.field_6294, 0.6F, 0.85F, () -> animal(8, 0.3)); // WOLF

    private final class_2960 id;
    private final class_4049<T> factory;
    private final class_1311 group;
    private final class_4048 dimensions;
    private final Supplier<class_5132.class_5133> defaultAttributes;
    private final List<String> loot;

    private class_1299(class_2960 id, class_4049<T> factory, class_1311 group, class_4048 dimensions, Supplier<class_5132.class_5133> attributes, List<String> loot) {
        this.id = id; this.factory = factory; this.group = group; this.dimensions = dimensions; this.defaultAttributes = attributes; this.loot = loot;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String path, class_4049<T> factory, class_1311 group, float w, float h,
            Supplier<class_5132.class_5133> attributes, String... loot) {
        List<String> ids = new ArrayList<>();
        for (String l : loot) ids.add("minecraft:" + l);
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_7923.field_41177.add(id, new class_1299<>(id, factory, group, class_4048.method_18384(w, h), attributes, ids));
    }

    private static class_5132.class_5133 animal(double health, double speed) {
        return class_1308.method_26828().method_26868(class_5134.field_23716, health).method_26868(class_5134.field_23719, speed);
    }

    /** create: a new entity of this type in the world (not yet spawned), or null when the type has no factory. */
    @org.jetbrains.annotations.Nullable public T method_5883(class_1937 world, class_3730 reason) { return factory == null ? null : factory.create(this, world); }
    public class_2960 id() { return id; }
    public class_4048 method_18386() { return dimensions; }
    public String method_5882() { return "entity." + id.method_12836() + "." + id.method_12832(); }
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }
    /** The plain default attributes of a vanilla type (mod types register theirs with FabricDefaultAttributeRegistry). */
    @org.jetbrains.annotations.Nullable public class_5132.class_5133 defaultAttributes() { return defaultAttributes == null ? null : defaultAttributes.get(); }
    /** The item ids a vanilla mob of this type drops on death. */
    public List<String> loot() { return loot; }
    @Override public String toString() { return id.toString(); }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);

        private class_1300(class_4049<T> factory, class_1311 group) { this.factory = factory; this.group = group; }

        /**
         * A type built here carries no default attributes and an empty drop list, so a mod type
         * gets neither from the type itself.
         */
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); }
        public class_1299.class_1300<T> method_17687(float width, float height) { dimensions = class_4048.method_18384(width, height); return this; }
        /** build: the type, named by the key (the mod registers it itself). */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(key.method_29177(), factory, group, dimensions, null, List.of()); }
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
