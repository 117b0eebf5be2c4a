// Stand-in for Minecraft's SpiderEntityRenderer (class_949): the vanilla spider texture on a plain spider layout.
package net.minecraft;

public class class_949<T extends class_1628> extends class_927<T, class_10042, class_583<class_10042>> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/spider/spider.png");

    public class_949(class_5617.class_5618 context) { super(context, class_583.still(context.method_32167(class_5602.SPIDER)), 0.8F); }

    @Override public class_10042 method_55269() { return new class_10042(); }

    @Override public class_2960 method_3885(class_10042 state) { return TEXTURE; }
}
