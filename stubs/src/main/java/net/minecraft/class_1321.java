// Stand-in for Minecraft's TameableEntity (class_1321): tamed flag and owner.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 {
    private UUID owner;

    public class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    public boolean method_6181() { return owner != null; }
    public boolean method_6171(class_1309 entity) { return owner != null && owner.equals(entity.method_5667()); }
    /** Tames it to the player (null: untamed). */
    public void setOwner(@org.jetbrains.annotations.Nullable class_1309 entity) { owner = entity == null ? null : entity.method_5667(); }
}
