// Stand-in for Minecraft's EntityModel (class_583): a model posed from an entity render state.
package net.minecraft;

public abstract class class_583<T extends class_10017> extends class_3879<T> {
    protected class_583(class_630 root) { super(root); }

    /** A model that only rests its parts (for vanilla mobs the client draws without animation). */
    public static <S extends class_10017> class_583<S> still(class_630 root) {
        return new class_583<S>(root) {};
    }
}
