// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with an icon, a title and its entries.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;

    class_1761(Supplier<class_1799> icon, class_2561 displayName) { this.icon = icon; this.displayName = displayName; }

    public class_2561 displayName() { return displayName; }

    /** The tab's stacks, in order: built now by firing Fabric's ItemGroupEvents for the tab's registry key. */
    public List<class_1799> entries() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        class_2960 id = class_7923.field_44687.method_10221(this);
        var event = id == null ? null : ItemGroupEvents.MODIFY_ENTRIES.get(class_5321.method_29179(class_7924.field_44688, id));
        if (event != null) event.invoker().modifyEntries(entries);
        return entries.stacks;
    }

    /** ItemGroup.Entries. */
    public interface class_7704 {
        void method_45420(class_1799 stack);
        /** add. */
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    /** ItemGroup.Builder. */
    public static class class_7913 {
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_2561 displayName = class_2561.method_43470("");

        public class_7913() {}
        /** icon. */
        public class_1761.class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        /** displayName. */
        public class_1761.class_7913 method_47321(class_2561 name) { displayName = name; return this; }
        /** build. */
        public class_1761 method_47324() { return new class_1761(icon, displayName); }
    }
}
