// Stand-in for Minecraft's MatrixStack (class_4587): a stack of scale transforms (nothing the mod draws translates or rotates).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    /** Each entry: scale x y z. */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new float[] {1, 1, 1}); }

    public void method_22903() { stack.push(stack.peek().clone()); } // push

    public void method_22909() { stack.pop(); } // pop

    public void method_22905(float x, float y, float z) { // scale
        float[] m = stack.peek();
        m[0] *= x; m[1] *= y; m[2] *= z;
    }

    /** The current transform: scale x y z. */
    public float[] peek() { return stack.peek().clone(); }
}
