// Stand-in for Minecraft's MatrixStack (class_4587): a stack of translate + scale transforms (no rotation).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    /** Each entry: translation x y z, then scale x y z. */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new float[] {0, 0, 0, 1, 1, 1}); }

    public void method_22903() { stack.push(stack.peek().clone()); } // push

    public void method_22909() { stack.pop(); } // pop

    public void method_22905(float x, float y, float z) { // scale
        float[] m = stack.peek();
        m[3] *= x; m[4] *= y; m[5] *= z;
    }

    public void translate(double x, double y, double z) {
        float[] m = stack.peek();
        m[0] += (float) x * m[3]; m[1] += (float) y * m[4]; m[2] += (float) z * m[5];
    }

    /** The current transform: translation x y z, scale x y z. */
    public float[] peek() { return stack.peek().clone(); }
}
