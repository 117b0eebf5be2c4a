// Stand-in for Minecraft's ZombieEntityRenderer (class_3886): the vanilla zombie texture on the biped model.
package net.minecraft;

public class class_3886 extends class_909<class_1642, class_10034, class_572<class_10034>> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/zombie/zombie.png");

    public class_3886(class_5617.class_5618 context) { super(context, new class_572<>(context.method_32167(class_5602.ZOMBIE)), 0.5F); }

    @Override public class_10034 method_55269() { return new class_10034(); }

    @Override public class_2960 method_3885(class_10034 state) { return TEXTURE; }
}
