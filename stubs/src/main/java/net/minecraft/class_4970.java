// Stand-in for Minecraft's AbstractBlock (class_4970): block settings, the overridable block hooks and the block-state base.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_4970.class_2251 settings;

    protected class_4970(class_4970.class_2251 settings) { this.settings = settings; }

    /** Random tick (crops grow here); the world calls it for blocks whose settings tick randomly. */
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    /** Right-click with an item in hand; PASS lets the plain use (method_55766) run. */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** AbstractBlock.Settings: what a block is made of. */
    public static class class_2251 {
        float hardness, resistance;
        ToIntFunction<class_2680> luminance = s -> 0;
        class_2498 sounds = class_2498.field_11544;
        boolean collidable = true, randomTicks;
        class_5321<class_2248> key;

        public static class_4970.class_2251 method_9637() { return new class_2251(); }
        public class_4970.class_2251 method_9618() { return method_9632(0); }
        public class_4970.class_2251 method_9626(class_2498 s) { sounds = s; return this; }
        public class_4970.class_2251 method_9629(float h, float r) { hardness = h; resistance = r; return this; }
        public class_4970.class_2251 method_9631(ToIntFunction<class_2680> l) { luminance = l; return this; }
        public class_4970.class_2251 method_9632(float s) { return method_9629(s, s); }
        public class_4970.class_2251 method_9634() { collidable = false; return this; }
        public class_4970.class_2251 method_9640() { randomTicks = true; return this; }
        public class_4970.class_2251 method_63500(class_5321<class_2248> k) { key = k; return this; }
    }

    /** AbstractBlockState: what the world asks of a block in a given state. */
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
        @Override protected class_2680 withValues(java.util.Map<class_2769<?>, Comparable<?>> values) { return owner.stateOf(values); }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }
        public boolean method_26184(class_4538 world, class_2338 pos) { return owner.canPlaceAt((class_2680) this, world, pos); }
        public class_2248 method_26204() { return owner; }
        public float method_26214(class_1922 world, class_2338 pos) { return owner.settings.hardness; }
        public boolean method_26215() { return owner == class_2246.field_10124; }
        public class_3610 method_26227() { return owner == class_2246.field_10382 ? class_3611.WATER.state() : class_3611.EMPTY.state(); }
        public boolean method_26234(class_1922 world, class_2338 pos) { return owner.fullCube; }
        public boolean method_27852(class_2248 block) { return owner == block; }
        public boolean method_45474() { return owner.replaceable; }
        public int luminance() { return owner.settings.luminance.applyAsInt((class_2680) this); }
        public boolean blocksMovement() { return owner.settings.collidable && !method_26215(); }
        /** Whether sky light stops here: solid full blocks (not glass or barriers) and water. */
        public boolean blocksSky() { return owner.fullCube && !owner.seeThrough || !method_26227().method_15769(); }
        public boolean ticksRandomly() { return owner.settings.randomTicks; }
        /** The public ways in for the host, as the game's block state offers them. */
        public class_1269 useWithItem(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return owner.method_55765(stack, (class_2680) this, world, hit.method_17777(), player, hand, hit);
        }
        public class_1269 use(class_1937 world, class_1657 player, class_3965 hit) {
            return owner.method_55766((class_2680) this, world, hit.method_17777(), player, hit);
        }
        public void randomTick(class_3218 world, class_2338 pos, class_5819 random) { owner.method_9514((class_2680) this, world, pos, random); }
    }
}
