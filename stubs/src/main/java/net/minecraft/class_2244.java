// Stand-in for Minecraft's BedBlock (class_2244): a two-part block facing one way.
package net.minecraft;

import java.util.List;

public class class_2244 extends class_2248 {
    public static final class_2754<class_2742> field_9967 = new class_2754<>("part", List.of(class_2742.field_12557, class_2742.field_12560)); // BedBlock.PART

    public class_2244(class_4970.class_2251 settings) {
        super(settings);
        properties(class_2741.field_12481, field_9967);
    }
}
