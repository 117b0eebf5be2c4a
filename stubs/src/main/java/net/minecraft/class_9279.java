// Stand-in for Minecraft's NbtComponent (class_9279): custom data, an NBT compound kept as a private copy.
package net.minecraft;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487()); // NbtComponent.DEFAULT
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    /** of: a component holding a copy of the compound. */
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }
    /** copyNbt: a copy the caller may change freely. */
    public class_2487 method_57461() { return nbt.method_10553(); }
    @Override public String toString() { return String.valueOf(nbt); }
}
