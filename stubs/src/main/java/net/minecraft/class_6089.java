// Stand-in for Minecraft's LightBlock (class_6089): an invisible block giving off its level of light.
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final class_2758 field_31187 = new class_2758("level", 0, 15); // LightBlock.LEVEL_15

    public class_6089(class_4970.class_2251 settings) {
        super(settings);
        settings.method_9631(s -> s.method_11654(field_31187));
        properties(field_31187);
        setDefaultState(method_9564().method_11657(field_31187, 15));
    }
}
