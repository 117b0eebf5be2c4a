// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack; after its pickup delay a player standing by picks it up; gone after 5 minutes.
package net.minecraft;

import standin.Out;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay = 10;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5808(x, y, z, 0, 0);
        this.stack = stack;
        class_5819 r = method_59922();
        method_18800(r.method_43058() * 0.2 - 0.1, 0.2, r.method_43058() * 0.2 - 0.1);
    }

    public class_1799 method_6983() { return stack; }
    public void method_6989() { pickupDelay = Short.MAX_VALUE; }

    /**
     * Nearby stacks of the same item never merge here, whereas Minecraft combines neighbouring
     * item entities.
     */
    @Override public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        if (stack.method_7960() || field_6012 >= 6000) { method_31472(); return; }
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) pickupDelay--;
        if (pickupDelay == 0 && world != null) for (class_1297 e : world.entityList()) {
            if (e instanceof class_1657 p && p.method_5805() && !p.method_7325() && Math.abs(p.method_23317() - method_23317()) <= 1.3
                    && Math.abs(p.method_23321() - method_23321()) <= 1.3 && method_23318() >= p.method_23318() - 0.5 && method_23318() <= p.method_23318() + 2.3) {
                String what = stack.toString();
                int before = stack.method_7947();
                p.method_31548().insertStack(stack);
                if (stack.method_7947() < before) Out.line("pickup " + p.method_5820() + " " + (before - stack.method_7947()) + what.substring(what.indexOf(' ')));
                if (stack.method_7960()) { method_31472(); return; }
            }
        }
    }
}
