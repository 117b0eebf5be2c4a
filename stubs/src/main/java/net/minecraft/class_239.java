// Stand-in for Minecraft's HitResult (class_239): where a look or a shot hit.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 pos;
    protected class_239(class_243 pos) { this.pos = pos; }
}
