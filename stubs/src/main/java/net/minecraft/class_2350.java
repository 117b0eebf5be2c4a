// Stand-in for Minecraft's Direction (class_2350): the six block faces with their offsets.
package net.minecraft;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum class_2350 {
    field_11033(0, -1, 0, "down"), field_11036(0, 1, 0, "up"), field_11043(0, 0, -1, "north"),
    field_11035(0, 0, 1, "south"), field_11039(-1, 0, 0, "west"), field_11034(1, 0, 0, "east");

    private final int dx, dy, dz;
    private final String id;

    class_2350(int dx, int dy, int dz, String id) { this.dx = dx; this.dy = dy; this.dz = dz; this.id = id; }

    /** The face pointing most along the given vector. */
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        // A zero vector gives down here, since the first face's 0 beats negative infinity; in
        // Minecraft it gives north.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = d.dx * x + d.dy * y + d.dz * z;
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }
    public int method_10148() { return dx; }
    public int offsetY() { return dy; }
    public int method_10165() { return dz; }
    /** Turned clockwise seen from above (north -> east -> south -> west); up and down stay. */
    public class_2350 method_10170() {
        // Up and down come back unchanged here; Minecraft throws for them.
        return switch (this) {
            case field_11043 -> field_11034; case field_11034 -> field_11035;
            case field_11035 -> field_11039; case field_11039 -> field_11043; default -> this;
        };
    }
    @Override public String toString() { return id; }

    public enum class_2351 {
        field_11048("x"), field_11052("y"), field_11051("z");
        private final String id;
        class_2351(String id) { this.id = id; }
        @Override public String toString() { return id; }
    }

    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        field_11062(List.of(field_11043, field_11034, field_11035, field_11039)),
        field_11064(List.of(field_11036, field_11033));
        private final List<class_2350> faces;
        class_2353(List<class_2350> faces) { this.faces = faces; }
        public class_2350 method_10183(class_5819 random) { return faces.get(random.method_43048(faces.size())); }
        @Override public boolean test(class_2350 d) { return faces.contains(d); }
        @Override public Iterator<class_2350> iterator() { return faces.iterator(); }
    }
}
