// Stand-in for Minecraft's Model (class_3879): a baked part tree; setAngles first puts every part back at rest, then subclasses pose it.
package net.minecraft;

public abstract class class_3879<S> {
    private final class_630 rootPart;

    protected class_3879(class_630 root) { this.rootPart = root; }

    /** setAngles: resets all parts to their resting transform; overrides pose them for the state. */
    public void method_2819(S state) {
        for (class_630 part : rootPart.traverse()) part.resetTransform();
    }

    public class_630 rootPart() { return rootPart; }
}
