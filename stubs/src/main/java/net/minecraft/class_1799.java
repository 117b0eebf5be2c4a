// Stand-in for Minecraft's ItemStack (class_1799): plain item + count + component changes over the item's defaults, damage and enchantments.
package net.minecraft;

import java.util.*;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0); // ItemStack.EMPTY

    private final class_1792 item;
    private int count, damage;
    /** Components set (present value) or removed (empty) on this stack, over the item's defaults. */
    private final Map<class_9331<?>, Optional<Object>> changes = new LinkedHashMap<>();
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        class_1792 i = item == null ? null : item.method_8389();
        this.item = i == null ? class_1802.AIR : i;
        this.count = count;
    }

    /** getItem (air for an empty stack). */
    public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; }
    /** getCount. */
    public int method_7947() { return method_7960() ? 0 : count; }
    public void setCount(int count) { if (this != field_8037) this.count = count; }
    /** decrement. */
    public void method_7934(int n) { setCount(count - n); }
    public void increment(int n) { setCount(count + n); }
    /** isEmpty. */
    public boolean method_7960() { return this == field_8037 || item == class_1802.AIR || count <= 0; }
    /** isOf. */
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    /** isIn: the item is a member of the tag. */
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(method_7909()); }
    public int maxCount() { return item.maxCount(); }
    public int getDamage() { return damage; }

    /** getName: the custom name if set, else the item's id. */
    public class_2561 method_7964() {
        class_2561 custom = get(class_9334.field_49631);
        return custom != null ? custom : class_2561.method_43470(method_7909().toString());
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T get(class_9331<? extends T> type) {
        Optional<Object> c = changes.get(type);
        return c != null ? (T) c.orElse(null) : item.components().get(type);
    }
    /** set: returns the previous value; null removes. */
    public <T> T method_57379(class_9331<T> type, T value) {
        T old = get(type);
        if (this == field_8037) return null;
        changes.put(type, Optional.ofNullable(value));
        showNeedle(type, old);
        return old;
    }
    /** remove: returns the previous value. */
    public <T> T method_57381(class_9331<? extends T> type) {
        T old = get(type);
        if (this == field_8037) return null;
        changes.put(type, Optional.empty());
        showNeedle(type, old);
        return old;
    }
    /** A compass needle that turns is something its holder sees. */
    private void showNeedle(class_9331<?> type, Object old) {
        Object now = get(type);
        if (type != class_9334.field_49614 || Objects.equals(old, now)) return;
        standin.Out.line("needle " + item + (now instanceof class_9291 t && t.target().isPresent()
                ? " points at " + t.target().get().pos() : " spins"));
    }

    /** addEnchantment. */
    public void method_7978(class_6880<class_1887> enchantment, int level) { if (this != field_8037) enchantments.put(enchantment, level); }
    /** The enchantments added, with their levels. */
    public Map<class_6880<class_1887>, Integer> enchantments() { return Collections.unmodifiableMap(enchantments); }

    /** copy. */
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.damage = damage;
        c.changes.putAll(changes);
        c.enchantments.putAll(enchantments);
        return c;
    }
    /** Same item and same components (stacks that could merge). */
    public boolean canMergeWith(class_1799 o) {
        return item == o.item && damage == o.damage && changes.equals(o.changes) && enchantments.equals(o.enchantments);
    }

    /** "3 minecraft:stone". */
    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
