// Stand-in for Minecraft's ModelPart (class_630): a baked part with boxes, named children and a pose (pivot, rotation, scale) that models set each frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    public float pivotX;
    public float field_3656; // pivotY
    public float field_3655; // pivotZ
    public float field_3654; // pitch
    public float field_3675; // yaw
    public float field_3674; // roll
    public float xScale;
    public float field_37939; // yScale
    public float zScale;
    public boolean visible = true;
    public final List<class_5606.Cuboid> cuboids;
    private final Map<String, class_630> children;
    private final class_5603 defaultTransform;

    public class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children, class_5603 defaultTransform) {
        this.cuboids = cuboids;
        this.children = children;
        this.defaultTransform = defaultTransform;
        resetTransform();
    }

    /** getChild: the direct child with that name. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Puts the part back at its resting transform (as baked). */
    public void resetTransform() {
        class_5603 t = defaultTransform;
        pivotX = t.x(); field_3656 = t.y(); field_3655 = t.z();
        field_3654 = t.pitch(); field_3675 = t.yaw(); field_3674 = t.roll();
        xScale = t.xScale(); field_37939 = t.yScale(); zScale = t.zScale();
    }

    /** This part and all parts below it, parents first. */
    public List<class_630> traverse() {
        List<class_630> all = new ArrayList<>();
        all.add(this);
        for (class_630 c : children.values()) all.addAll(c.traverse());
        return all;
    }
}
