// Stand-in for Minecraft's ModelPartBuilder (class_5606): collects a part's boxes, each with the texture offset set before it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    /** One box: texture offset u, v; corner x y z; size w h d (pixels). */
    public record Cuboid(int u, int v, float x, float y, float z, float w, float h, float d) {}

    final List<Cuboid> cuboids = new ArrayList<>();
    private int u, v;

    public static class_5606 method_32108() { return new class_5606(); } // create

    public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; } // uv

    public class_5606 method_32097(float x, float y, float z, float w, float h, float d) { // cuboid
        cuboids.add(new Cuboid(u, v, x, y, z, w, h, d));
        return this;
    }
}
