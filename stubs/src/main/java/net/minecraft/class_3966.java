// Stand-in for Minecraft's EntityHitResult (class_3966): the entity a click or a shot hit.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;
    public class_3966(class_1297 entity, class_243 pos) { super(pos); this.entity = entity; }
}
