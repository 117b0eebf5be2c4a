// Stand-in for Minecraft's ActionResult (class_1269): a sealed result whose PASS and SUCCESS constants are records of their own type.
package net.minecraft;

public sealed interface class_1269 permits class_1269.class_9859, class_1269.class_9860 {
    class_1269.class_9859 field_5811 = new class_9859(); // ActionResult.PASS
    class_1269.class_9860 field_5812 = new class_9860(); // ActionResult.SUCCESS

    /** ActionResult.Pass: nothing happened, the next handler may act. */
    record class_9859() implements class_1269 {
        @Override public String toString() { return "PASS"; }
    }
    /** ActionResult.Success: the action took place. */
    record class_9860() implements class_1269 {
        @Override public String toString() { return "SUCCESS"; }
    }
}
