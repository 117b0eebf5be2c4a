/*
 * Builds the geometry and per-frame poses for ten client-side creature models, plus FlagState, a
 * state type that carries one boolean. Each model pairs a static createBodyLayer, which builds a
 * named tree of parts with their cuboids and rest poses, with a constructor that fetches the
 * moving parts from the baked tree by those same names. Each model's method_2819 override then
 * rewrites those parts' fields from a class_10042 state on every call. The poses draw on
 * field_53328, which the Evolved Table comment calls age; field_53450, used as a phase inside sine
 * and cosine; and field_53451, which scales the stride swing. Six of the models switch to an
 * alternate pose when the state is a FlagState whose flag is set.
 */
package com.dalvarel.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Hand-built entity models for the horrors. All pivots sit at the joints so
 * limbs rotate around them directly.
 */
@Environment(EnvType.CLIENT)
public final class HorrorModels {

    /** The Listener: thin, long-limbed, with independently-twitching oversized ears. */
    @Environment(EnvType.CLIENT)
    public static class ListenerModel extends class_583<class_10042> {
        /**
         * Handles to the parts method_2819 moves. The body part is only walked through in the
         * constructor and never stored, so it stays at its layout pose.
         */
        private final class_630 earLeft;
        private final class_630 earRight;
        private final class_630 head;
        private final class_630 armLeft;
        private final class_630 armRight;
        private final class_630 legLeft;
        private final class_630 legRight;

        /**
         * Fetches parts by the exact names createBodyLayer registers, following the same nesting:
         * ears under head, head and limbs under body. A name or parent changed in one place must
         * be changed in the other.
         */
        public ListenerModel(class_630 root) {
            super(root);
            class_630 body = root.method_32086("body");
            this.head = body.method_32086("head");
            this.earLeft = head.method_32086("ear_left");
            this.earRight = head.method_32086("ear_right");
            this.armLeft = body.method_32086("arm_left");
            this.armRight = body.method_32086("arm_right");
            this.legLeft = body.method_32086("leg_left");
            this.legRight = body.method_32086("leg_right");
        }

        /**
         * The body pivot sits at y 12 and its box rises 12 above it, so the head pivot at -12 and
         * the legs at 0 land on its top and bottom edges. Each ear is a 1-wide slab whose box
         * extends outward from its pivot at x ±3.5, the sides of the 7-wide head. The ears start
         * at rolls of -0.25 and 0.25.
         */
        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(16, 20).method_32097(-4, -12, -2.5F, 8, 12, 5),
                    class_5603.method_32090(0, 12, 0));
            class_5610 head = body.method_32117("head",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-3.5F, -7, -3.5F, 7, 7, 7),
                    class_5603.method_32090(0, -12, 0));
            // Two ear halves, each its own joint so they can splay independently.
            head.method_32117("ear_left",
                    class_5606.method_32108().method_32101(28, 0).method_32097(0, -6, -0.5F, 1, 12, 9),
                    class_5603.method_32091(3.5F, -3.5F, 0, 0, 0, -0.25F));
            head.method_32117("ear_right",
                    class_5606.method_32108().method_32101(28, 0).method_32097(-1, -6, -0.5F, 1, 12, 9),
                    class_5603.method_32091(-3.5F, -3.5F, 0, 0, 0, 0.25F));
            body.method_32117("arm_left",
                    class_5606.method_32108().method_32101(0, 20).method_32097(-1, -1, -1.5F, 3, 16, 3),
                    class_5603.method_32090(4.5F, -10, 0));
            body.method_32117("arm_right",
                    class_5606.method_32108().method_32101(0, 20).method_32097(-2, -1, -1.5F, 3, 16, 3),
                    class_5603.method_32090(-4.5F, -10, 0));
            body.method_32117("leg_left",
                    class_5606.method_32108().method_32101(0, 40).method_32097(-1.5F, 0, -1.5F, 3, 12, 3),
                    class_5603.method_32090(2, 0, 0));
            body.method_32117("leg_right",
                    class_5606.method_32108().method_32101(0, 40).method_32097(-1.5F, 0, -1.5F, 3, 12, 3),
                    class_5603.method_32090(-2, 0, 0));
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            // Only a FlagState whose flag is true selects the hunting pose. Any other class_10042
            // tests false and gets the idle pose.
            boolean hunt = state instanceof FlagState fs && fs.flag;
            float t = state.field_53328;
            if (hunt) {
                // Ears pinned back flat, head drops forward.
                earLeft.field_3674 = -0.85F;
                // The hunting values are constants, so the ears jump to ∓0.85 in a single frame
                // rather than easing there.
                earRight.field_3674 = 0.85F;
                head.field_3654 = 0.25F;
            } else {
                // Ears twitch independently — sweeping for sound.
                earLeft.field_3674 = -0.25F + (float) Math.sin(t * 0.09F) * 0.30F;
                // The idle ear rolls swing ±0.30 around the layout's ∓0.25 rest values: left
                // between -0.55 and 0.05, right between -0.05 and 0.55. Their rates of 0.09 and
                // 0.07 differ and the right ear carries a 1.8 offset, so the two rarely line up.
                earRight.field_3674 = 0.25F - (float) Math.sin(t * 0.07F + 1.8F) * 0.30F;
                head.field_3654 = (float) Math.sin(t * 0.04F) * 0.08F;
                // Head yaw sweeps ±0.35 on a slower clock than the pitch: about 273 units of
                // field_53328 per cycle, against about 157 for the pitch.
                head.field_3675 = (float) Math.sin(t * 0.023F) * 0.35F;
            }
            float s = state.field_53450;
            float f = state.field_53451;
            // The gait runs in both poses. Diagonal limbs share a phase. With field_53451 at 1 and
            // field_53450 at 0, the left arm (0.6) and right leg (0.9) swing one way while the
            // right arm (-0.6) and left leg (-0.9) swing the other. With field_53451 at 0, all
            // four hold at 0.
            armLeft.field_3654 = (float) Math.cos(s * 0.6F) * 0.6F * f;
            armRight.field_3654 = (float) Math.cos(s * 0.6F + Math.PI) * 0.6F * f;
            legLeft.field_3654 = (float) Math.cos(s * 0.6F + Math.PI) * 0.9F * f;
            legRight.field_3654 = (float) Math.cos(s * 0.6F) * 0.9F * f;
        }
    }

    /** The Crawler: low to the ground on long arms; the flag flips it onto the ceiling. */
    @Environment(EnvType.CLIENT)
    public static class CrawlerModel extends class_583<class_10042> {
        /**
         * An empty part with no cuboids that parents the body, so a single rotation and height set
         * on it move the whole creature.
         */
        private final class_630 all;
        private final class_630 head;
        private final class_630 armLeft;
        private final class_630 armRight;

        public CrawlerModel(class_630 root) {
            super(root);
            this.all = root.method_32086("all");
            class_630 body = this.all.method_32086("body");
            this.head = body.method_32086("head");
            this.armLeft = body.method_32086("arm_left");
            this.armRight = body.method_32086("arm_right");
        }

        /**
         * The body is pitched 1.35 forward so it lies low, and the head is counter-pitched -1.1 to
         * face ahead. The legs are built here but no field keeps them, so they hold their 0.7
         * layout pitch. The arms' -0.9 rest pitch is the centre that method_2819 swings them
         * around.
         */
        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            class_5610 all = root.method_32117("all", class_5606.method_32108(), class_5603.method_32090(0, 24, 0));
            class_5610 body = all.method_32117("body",
                    class_5606.method_32108().method_32101(16, 16).method_32097(-4, -10, -2, 8, 10, 4),
                    class_5603.method_32091(0, -6, 0, 1.35F, 0, 0));
            body.method_32117("head",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-3.5F, -6, -3.5F, 7, 6, 7),
                    class_5603.method_32091(0, -10, 0, -1.1F, 0, 0));
            body.method_32117("arm_left",
                    class_5606.method_32108().method_32101(0, 16).method_32097(-1.5F, 0, -1.5F, 3, 20, 3),
                    class_5603.method_32091(4.5F, -9, 0, -0.9F, 0, -0.2F));
            body.method_32117("arm_right",
                    class_5606.method_32108().method_32101(0, 16).method_32097(-1.5F, 0, -1.5F, 3, 20, 3),
                    class_5603.method_32091(-4.5F, -9, 0, -0.9F, 0, 0.2F));
            body.method_32117("leg_left",
                    class_5606.method_32108().method_32101(40, 16).method_32097(-1.5F, 0, -1.5F, 3, 14, 3),
                    class_5603.method_32091(2.5F, -1, 0, 0.7F, 0, 0));
            body.method_32117("leg_right",
                    class_5606.method_32108().method_32101(40, 16).method_32097(-1.5F, 0, -1.5F, 3, 14, 3),
                    class_5603.method_32091(-2.5F, -1, 0, 0.7F, 0, 0));
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            boolean hunt = state instanceof FlagState fs && fs.flag;
            float t = state.field_53328;
            // The flag flips the whole body upside down onto the ceiling.
            all.field_3654 = hunt ? (float) Math.PI : 0.0F;
            // Both the pitch and the height are written on every call, so clearing the flag
            // returns the creature to pitch 0 and the y 24 the layout gave it. While flipped by
            // the half-turn pitch, it pivots at y 0 instead.
            all.field_3656 = hunt ? 0.0F : 24.0F;
            float s = state.field_53450;
            // On the ceiling the arms keep moving even when it stands still.
            float climb = Math.max(state.field_53451, hunt ? 0.7F : 0.0F);
            // climb keeps the swing at 0.7 or more while hunting: with field_53451 at 0.2, the
            // arms still sweep -0.9 ± 0.63. The 1.8 rate on field_53450 is three times the
            // Listener's 0.6, which gives a quicker scrabble.
            armLeft.field_3654 = -0.9F + (float) Math.cos(s * 1.8F) * 0.9F * climb;
            armRight.field_3654 = -0.9F + (float) Math.cos(s * 1.8F + Math.PI) * 0.9F * climb;
            // Head yaw layers a slow ±0.3 turn at rate 0.07 with a fast ±0.05 jitter at rate 1.63.
            // The roll uses a third rate, 0.91, so the motions do not repeat together.
            head.field_3675 = (float) Math.sin(t * 0.07F) * 0.3F + (float) Math.sin(t * 1.63F) * 0.05F;
            head.field_3674 = (float) Math.sin(t * 0.91F) * 0.07F;
        }
    }

    /** The Smiler: broad shoulders and a fixed grin; the jaw only opens while the flag is set. */
    @Environment(EnvType.CLIENT)
    public static class SmilerModel extends class_583<class_10042> {
        private final class_630 head;
        private final class_630 jaw;
        private final class_630 armLeft;
        private final class_630 armRight;

        /**
         * The jaw hangs from the head, so it follows the head's roll. The legs are built but not
         * fetched, so they never animate.
         */
        public SmilerModel(class_630 root) {
            super(root);
            class_630 body = root.method_32086("body");
            this.head = body.method_32086("head");
            this.jaw = head.method_32086("jaw");
            this.armLeft = body.method_32086("arm_left");
            this.armRight = body.method_32086("arm_right");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(32, 40).method_32097(-4, -12, -3, 8, 12, 6),
                    class_5603.method_32090(0, 12, 0));
            // The head part carries two cuboids: the 8-wide block and a small 2×4×2 box running
            // from z -6 to -4, ahead of the block's front face at -4. Both move as one part.
            class_5610 head = body.method_32117("head",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-4, -8, -4, 8, 8, 8)
                            .method_32101(24, 0).method_32097(-1, -4, -6, 2, 4, 2),
                    class_5603.method_32090(0, -12, 0));
            // The jaw pivot sits at y -1 inside the head. method_2819 keeps it there while the
            // flag is clear and moves it to 1.5 while hunting.
            head.method_32117("jaw",
                    class_5606.method_32108().method_32101(0, 16).method_32097(-4, 0, -4, 8, 3, 8),
                    class_5603.method_32090(0, -1, 0));
            body.method_32117("arm_left",
                    class_5606.method_32108().method_32101(40, 20).method_32097(-1, 0, -2, 4, 14, 4),
                    class_5603.method_32090(4, -11, 0));
            body.method_32117("arm_right",
                    class_5606.method_32108().method_32101(40, 20).method_32097(-3, 0, -2, 4, 14, 4),
                    class_5603.method_32090(-4, -11, 0));
            body.method_32117("leg_left",
                    class_5606.method_32108().method_32101(0, 40).method_32097(-2, 0, -2, 4, 12, 4),
                    class_5603.method_32090(2, 0, 0));
            body.method_32117("leg_right",
                    class_5606.method_32108().method_32101(0, 40).method_32097(-2, 0, -2, 4, 12, 4),
                    class_5603.method_32090(-2, 0, 0));
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            boolean hunt = state instanceof FlagState fs && fs.flag;
            float t = state.field_53328;
            float s = state.field_53450;
            float f = state.field_53451;
            // Both branches write the same five fields: jaw pitch and height, head roll, and both
            // arm pitches. Switching the flag therefore leaves nothing from the other pose behind.
            if (hunt) {
                // The grin cracks wide — lower jaw hinges open.
                float snap = (float) Math.abs(Math.sin(t * 0.55F));
                // snap is an absolute sine between 0 and 1, so the jaw gapes between 0.9 and 1.18
                // and snaps twice per sine cycle.
                jaw.field_3654 = 0.9F + snap * 0.28F;
                // Moving the jaw's pivot from -1 to 1.5 shifts it 2.5 units as it opens.
                jaw.field_3656 = 1.5F;
                head.field_3674 = 0.0F;
                // It lunges: arms thrown forward.
                armLeft.field_3654 = -1.5F + (float) Math.cos(s * 0.9F) * 0.3F * f;
                armRight.field_3654 = -1.5F + (float) Math.cos(s * 0.9F + Math.PI) * 0.3F * f;
            } else {
                // Mouth sealed; head tilts slowly from side to side.
                jaw.field_3654 = 0.0F;
                jaw.field_3656 = -1.0F;
                // A rate of 0.01 gives about 628 units of field_53328 per tilt cycle, ±0.14 around
                // upright. The idle arms are pinned at 0 and ignore the gait.
                head.field_3674 = (float) Math.sin(t * 0.01F) * 0.14F;
                armLeft.field_3654 = 0.0F;
                armRight.field_3654 = 0.0F;
            }
        }
    }

    /** The Long Man: absurdly tall, slim, with limbs that trail far below. */
    @Environment(EnvType.CLIENT)
    public static class LongManModel extends class_583<class_10042> {
        private final class_630 body;
        private final class_630 head;

        public LongManModel(class_630 root) {
            super(root);
            this.body = root.method_32086("body");
            this.head = body.method_32086("head");
        }

        /**
         * The body pivot is set at y -40 and its 46-tall box rises from there. The limbs hang from
         * the body's frame: the 64-long legs start at body y 0, so -40 plus 64 brings them down to
         * y 24, and the 52-long arms start at -44 near the shoulders. This is the only layout here
         * with a 64 by 128 texture size.
         */
        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(20, 0).method_32097(-3, -46, -1.5F, 6, 46, 3),
                    class_5603.method_32090(0, -40, 0));
            body.method_32117("head",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-2.5F, -10, -2.5F, 5, 10, 5),
                    class_5603.method_32090(0, -46, 0));
            body.method_32117("arm_left",
                    class_5606.method_32108().method_32101(0, 16).method_32097(-1, 0, -1, 2, 52, 2),
                    class_5603.method_32091(3.5F, -44, 0, 0, 0, -0.04F));
            body.method_32117("arm_right",
                    class_5606.method_32108().method_32101(0, 16).method_32097(-1, 0, -1, 2, 52, 2),
                    class_5603.method_32091(-3.5F, -44, 0, 0, 0, 0.04F));
            body.method_32117("leg_left",
                    class_5606.method_32108().method_32101(8, 16).method_32097(-1.5F, 0, -1.5F, 3, 64, 3),
                    class_5603.method_32090(2, 0, 0));
            body.method_32117("leg_right",
                    class_5606.method_32108().method_32101(8, 16).method_32097(-1.5F, 0, -1.5F, 3, 64, 3),
                    class_5603.method_32090(-2, 0, 0));
            return class_5607.method_32110(data, 64, 128);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            boolean hunt = state instanceof FlagState fs && fs.flag;
            float t = state.field_53328;
            // A roll of ±0.015 at about 314 units of field_53328 per cycle, written in both poses.
            body.field_3674 = (float) Math.sin(t * 0.02F) * 0.015F; // slow sway
            // The arms, legs and head are children of the body, so the 0.14 lean carries all of
            // them. The head's own 0.22 adds on top, for 0.36 in total.
            body.field_3654 = hunt ? 0.14F : 0.0F;
            head.field_3654 = hunt ? 0.22F : 0.0F;
        }
    }

    /**
     * The Angler: squat deep-water predator. The jaw works slowly at rest and
     * gapes wider as it speeds up; the body tilts and the fins paddle with the
     * gait, and the lure sways on its stalk.
     */
    @Environment(EnvType.CLIENT)
    public static class AnglerModel extends class_583<class_10042> {
        private final class_630 body;
        private final class_630 jaw;
        private final class_630 lure;
        private final class_630 finLeft;
        private final class_630 finRight;

        public AnglerModel(class_630 root) {
            super(root);
            this.body = root.method_32086("body");
            this.jaw = body.method_32086("jaw");
            // The lure is nested under the stalk, so it is reached through that part. The stalk
            // itself keeps its -0.5 layout tilt while only the bulb sways.
            this.lure = body.method_32086("stalk").method_32086("lure");
            this.finLeft = body.method_32086("fin_left");
            this.finRight = body.method_32086("fin_right");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            // The body pivot is at y 20 with a 9-tall box above it. The teeth get no field, so
            // they stay fixed against the body while the jaw opens below them.
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-6, -9, -6, 12, 9, 12),
                    class_5603.method_32090(0, 20, 0));
            // Lower jaw, hinged near the back of the mouth.
            body.method_32117("jaw",
                    class_5606.method_32108().method_32101(0, 21).method_32097(-6, 0, -6, 12, 4, 10),
                    class_5603.method_32090(0, -1, -1));
            // Upper teeth along the front of the mouth.
            body.method_32117("teeth",
                    class_5606.method_32108().method_32101(0, 35).method_32097(-5, -2, -6.5F, 10, 2, 1),
                    class_5603.field_27701);
            // The lure stalk, with the bulb at its tip.
            class_5610 stalk = body.method_32117("stalk",
                    class_5606.method_32108().method_32101(44, 0).method_32097(-0.5F, -10, -0.5F, 1, 10, 1),
                    class_5603.method_32091(0, -9, 0, -0.5F, 0, 0));
            stalk.method_32117("lure",
                    class_5606.method_32108().method_32101(48, 0).method_32097(-1.5F, -3, -1.5F, 3, 3, 3),
                    class_5603.method_32090(0, -10, 0));
            // Ventral fins that paddle with the gait.
            body.method_32117("fin_left",
                    class_5606.method_32108().method_32101(36, 12).method_32097(0, 0, -3, 5, 1, 6),
                    class_5603.method_32091(6, -4, 0, 0, 0, 0.3F));
            body.method_32117("fin_right",
                    class_5606.method_32108().method_32101(36, 12).method_32097(-5, 0, -3, 5, 1, 6),
                    class_5603.method_32091(-6, -4, 0, 0, 0, -0.3F));
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            float t = state.field_53328;
            float f = state.field_53451;
            // Slow idle chatter; the mouth opens wider the faster it moves.
            jaw.field_3654 = 0.15F + (float) Math.abs(Math.sin(t * 0.05F)) * 0.35F + f * 0.55F;
            // Jaw pitch is 0.15 + 0.35·|sin(0.05·field_53328)| + 0.55·field_53451. At rest it
            // ranges from 0.15 to 0.5; with field_53451 at 1 it ranges from 0.7 to 1.05. This
            // model ignores FlagState.
            body.field_3654 = -f * 0.18F; // moving tilts the whole body
            lure.field_3654 = (float) Math.sin(t * 0.08F) * 0.2F;
            // paddle sums a ±0.15 idle drift on field_53328 with a ±0.5 stroke on field_53450
            // scaled by field_53451.
            float paddle = (float) Math.sin(t * 0.12F) * 0.15F + (float) Math.sin(state.field_53450 * 1.4F) * 0.5F * f;
            // The fins take mirrored rolls around the layout's ±0.3. A paddle of 0 reproduces the
            // rest pose, and a paddle of 0.2 gives 0.5 and -0.5.
            finLeft.field_3674 = 0.3F + paddle;
            finRight.field_3674 = -0.3F - paddle;
        }
    }

    /** The Hand: a crawling palm with twitching fingers. */
    @Environment(EnvType.CLIENT)
    public static class HandModel extends class_583<class_10042> {
        private final class_630 palm;
        private final class_630 fingers;
        private final class_630 thumb;

        public HandModel(class_630 root) {
            super(root);
            // The fingers and thumb hang from the palm, so the palm's roll and height carry them
            // along.
            this.palm = root.method_32086("palm");
            this.fingers = palm.method_32086("fingers");
            this.thumb = palm.method_32086("thumb");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            // A small flat hand lying on the ground; all motion is local to the palm.
            class_5610 palm = root.method_32117("palm",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-2.5F, -1.5F, -2, 5, 2, 5),
                    class_5603.method_32090(0, 23, 0));
            // All four finger cuboids share one part and one texture patch, so they curl together
            // as a single piece.
            palm.method_32117("fingers",
                    class_5606.method_32108().method_32101(0, 8).method_32097(-2.5F, -1, -4.5F, 1, 1, 3)
                            .method_32101(0, 8).method_32097(-1, -1, -5, 1, 1, 3)
                            .method_32101(0, 8).method_32097(0.5F, -1, -5, 1, 1, 3)
                            .method_32101(0, 8).method_32097(2, -1, -4.5F, 1, 1, 3),
                    class_5603.method_32090(0, 0, -1));
            palm.method_32117("thumb",
                    class_5606.method_32108().method_32101(0, 13).method_32097(2, -1, -1.5F, 3, 1, 1),
                    class_5603.field_27701);
            return class_5607.method_32110(data, 32, 32);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            // s doubles field_53450, so the fingers, thumb and height complete two cycles for each
            // cycle of the palm roll, which uses field_53450 directly. The thumb lags the fingers
            // by 1.6.
            float s = state.field_53450 * 2.0F;
            float f = state.field_53451;
            fingers.field_3654 = (float) Math.sin(s) * 0.5F * f;
            thumb.field_3674 = (float) Math.sin(s + 1.6F) * 0.4F * f;
            palm.field_3674 = (float) Math.sin(state.field_53450) * 0.18F * f;
            // With field_53451 at 1, the height moves between the layout's 23 and 22.2. The
            // absolute sine makes it bob on both halves of each finger cycle. With field_53451 at
            // 0, the palm rests at 23.
            palm.field_3656 = 23.0F - (float) Math.abs(Math.sin(s)) * 0.8F * f;
        }
    }

    /**
     * The Skin-Walker: a four-legged body that rears up onto its hind legs while
     * the flag is set and walks on all fours otherwise.
     */
    @Environment(EnvType.CLIENT)
    public static class SkinwalkerModel extends class_583<class_10042> {
        private final class_630 body;
        private final class_630 head;
        private final class_630 legFrontLeft;
        private final class_630 legFrontRight;

        public SkinwalkerModel(class_630 root) {
            super(root);
            this.body = root.method_32086("body");
            this.head = body.method_32086("head");
            // The four legs are children of root, not body, so rearing the body never moves them.
            // Only the front pair is kept as fields.
            this.legFrontLeft = root.method_32086("leg_front_left");
            this.legFrontRight = root.method_32086("leg_front_right");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            // The body is pitched a quarter turn so its 16-deep box lies horizontal at y 12. The
            // head is pitched back by the same quarter turn so it faces forward on that flat body.
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-5, -6, -8, 10, 12, 16),
                    class_5603.method_32091(0, 12, 0, (float) Math.PI / 2F, 0, 0));
            body.method_32117("head",
                    class_5606.method_32108().method_32101(0, 28).method_32097(-3, -4, -5, 6, 6, 6),
                    class_5603.method_32091(0, -4, -8, -(float) Math.PI / 2F, 0, 0));
            // Four legs; only the front pair is animated.
            for (String leg : new String[]{"leg_front_left", "leg_front_right", "leg_back_left", "leg_back_right"}) {
                // Pivots come from the leg's name: left legs at x 3 and right at -3, front legs at
                // z -5 and back at z 5, all at y 12.
                boolean front = leg.contains("front");
                boolean left = leg.contains("left");
                root.method_32117(leg,
                        class_5606.method_32108().method_32101(28, 28).method_32097(-1.5F, 0, -1.5F, 3, 12, 3),
                        class_5603.method_32090(left ? 3 : -3, 12, front ? -5 : 5));
            }
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            boolean hunt = state instanceof FlagState fs && fs.flag;
            float t = state.field_53328;
            // Both branches write the same seven fields: body pitch, height and roll; head pitch
            // and roll; and both front-leg pitches. Nothing from one pose survives a flag change.
            if (hunt) {
                // Rears up on its hind legs.
                body.field_3654 = 0.15F;
                // Changing the body's pitch from π/2 to 0.15 stands it nearly upright, and its
                // pivot moves from y 12 to 6.
                body.field_3656 = 6.0F;
                body.field_3674 = (float) Math.sin(t * 0.045F) * 0.06F; // never still
                head.field_3654 = -1.4F;
                head.field_3674 = (float) Math.sin(t * 0.02F) * 0.10F;
                // The forelegs are held up, trembling slightly.
                legFrontLeft.field_3654 = -1.3F + (float) Math.sin(t * 0.05F) * 0.05F;
                // The forelegs hold a pitch of -1.3 with a ±0.05 tremble at rates 0.05 and 0.06,
                // so the two drift apart.
                legFrontRight.field_3654 = -1.3F + (float) Math.sin(t * 0.06F + 1.0F) * 0.05F;
            } else {
                // Idle restores the layout's π/2 pitch and y 12 exactly, so the body matches
                // createBodyLayer whenever the flag is clear.
                body.field_3654 = (float) Math.PI / 2F;
                body.field_3656 = 12.0F;
                body.field_3674 = 0.0F;
                // The max clamps the sine at 0, so the head rests at -π/2 for half of each cycle
                // and dips by up to 0.35 during the other half. One cycle spans about 209 units of
                // field_53328.
                head.field_3654 = -(float) Math.PI / 2F + (float) Math.max(0.0, Math.sin(t * 0.03F)) * 0.35F; // ambling nose-dips
                head.field_3674 = 0.0F;
                float f = state.field_53451;
                float s = state.field_53450;
                // The front legs swing in opposition over a full ±1.0 range scaled by field_53451.
                // The hunting pose ignores the gait entirely.
                legFrontLeft.field_3654 = (float) Math.cos(s * 0.7F) * 1.0F * f;
                legFrontRight.field_3654 = (float) Math.cos(s * 0.7F + Math.PI) * 1.0F * f;
            }
        }
    }

    /** The Choir: a hooded robe with folded arms; while the flag is set it raises them and sways. */
    @Environment(EnvType.CLIENT)
    public static class ChoirModel extends class_583<class_10042> {
        private final class_630 body;
        private final class_630 arms;

        public ChoirModel(class_630 root) {
            super(root);
            // Only the body and arms are kept. The hood is a child of the body, so it follows the
            // body's sway and bob.
            this.body = root.method_32086("body");
            this.arms = body.method_32086("arms");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            // The body part holds two cuboids: a 10-wide base from y -10 to 0 and an 8-wide upper
            // section from -20 to -10, with the hood's pivot at -20 on top.
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(0, 20).method_32097(-5, -10, -5, 10, 10, 10)
                            .method_32101(0, 40).method_32097(-4, -20, -3.5F, 8, 10, 7),
                    class_5603.method_32090(0, 24, 0));
            body.method_32117("hood",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-4, -8, -4, 8, 8, 8),
                    class_5603.method_32090(0, -20, 0));
            // The arms pivot at y -14 with a -0.35 pitch, the same value the idle branch writes
            // back.
            body.method_32117("arms",
                    class_5606.method_32108().method_32101(0, 56).method_32097(-6, 0, -2, 12, 3, 4),
                    class_5603.method_32091(0, -14, -2.5F, -0.35F, 0, 0));
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            boolean hunt = state instanceof FlagState fs && fs.flag;
            float t = state.field_53328;
            if (hunt) {
                // Arms raised, singing; the body bobs and sways.
                arms.field_3654 = -1.9F + (float) Math.sin(t * 0.15F) * 0.15F;
                // The arms and the height share the 0.15 rate with no offset, so they peak
                // together. The roll uses 0.11, so the sway slides against that rhythm. Height
                // moves ±0.6 around the layout's 24.
                body.field_3656 = 24.0F + (float) Math.sin(t * 0.15F) * 0.6F;
                body.field_3674 = (float) Math.sin(t * 0.11F) * 0.09F;
            } else {
                // Arms folded; barely a breath of movement.
                arms.field_3654 = -0.35F;
                // Idle height moves only ±0.15 around 24 at rate 0.03. The roll is zeroed so that
                // no hunting sway remains once the flag clears.
                body.field_3656 = 24.0F + (float) Math.sin(t * 0.03F) * 0.15F;
                body.field_3674 = 0.0F;
            }
        }
    }

    /** Render state carrying a single boolean flag through to the model. */
    @Environment(EnvType.CLIENT)
    public static class FlagState extends class_10042 {
        /**
         * Read by the flag-aware models through an instanceof check, so a state of any other type
         * counts as unset. The flag is public and mutable, and nothing in this file writes it.
         */
        public boolean flag;
    }

    /**
     * The Stitched Body: a heap of mismatched parts sewn into one body on four
     * legs of different lengths, each leg keeping its own stride.
     */
    @Environment(EnvType.CLIENT)
    public static class StitchedModel extends class_583<class_10042> {
        private final class_630 body;
        private final class_630 legFrontLeft;
        private final class_630 legFrontRight;
        private final class_630 legBackLeft;
        private final class_630 head;
        private final class_630 spareHead;

        public StitchedModel(class_630 root) {
            super(root);
            // The head and spare head hang from the body. The legs hang from root, so the body's
            // bob and roll leave them in place.
            this.body = root.method_32086("body");
            this.head = body.method_32086("head");
            this.spareHead = body.method_32086("spare_head");
            this.legFrontLeft = root.method_32086("leg_front_left");
            this.legFrontRight = root.method_32086("leg_front_right");
            this.legBackLeft = root.method_32086("leg_back_left");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            // A heavy trunk rotated flat.
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-6, -7, -10, 12, 14, 20),
                    class_5603.method_32091(0, 11, 0, (float) Math.PI / 2F, 0, 0));
            // The head is pitched back a quarter turn to undo the body's pitch, with an extra 0.35
            // yaw and 0.2 roll so it sits askew. Its four cuboids move together.
            body.method_32117("head",
                    class_5606.method_32108().method_32101(0, 34).method_32097(-4, -5, -6, 8, 8, 6)
                            .method_32101(28, 34).method_32097(-2, -1, -8, 4, 3, 2)   // snout jutting from the skull
                            .method_32101(40, 34).method_32097(-5, -7, -3, 1, 3, 1)   // one longer ear
                            .method_32101(40, 34).method_32097(4, -6, -3, 1, 2, 1),   // one stub ear
                    class_5603.method_32091(0, -3, -10, -(float) Math.PI / 2F, 0.35F, 0.2F));
            // A second, wrongly-placed head sewn onto the shoulder.
            body.method_32117("spare_head",
                    class_5606.method_32108().method_32101(44, 44).method_32097(-2.5F, -3, -3, 5, 5, 5),
                    class_5603.method_32091(4.5F, 4, -6, 0, 0.6F, 1.2F));
            // Four mismatched legs: the front pair shorter and set lower, the back pair longer.
            for (String leg : new String[]{"leg_front_left", "leg_front_right", "leg_back_left", "leg_back_right"}) {
                // Front legs are 11 long from y 13 and back legs are 13 long from y 11, so every
                // foot ends at y 24 despite the mismatch. Pivots sit at x ±4 and z ∓7.
                boolean front = leg.contains("front");
                boolean left = leg.contains("left");
                root.method_32117(leg,
                        class_5606.method_32108().method_32101(48, 0).method_32097(-2, 0, -2, 4, front ? 11 : 13, 4),
                        class_5603.method_32090(left ? 4 : -4, front ? 13 : 11, front ? -7 : 7));
            }
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            float s = state.field_53450;
            float f = state.field_53451;
            float t = state.field_53328;
            // Each leg drifts out of sync with the rest: stride period and phase
            // vary per limb.
            legFrontLeft.field_3654 = (float) Math.cos(s * 0.6F) * 1.0F * f;
            // Rates of 0.6, 0.9 and 0.7 with phases of 0, 1.7 and 3.0 keep the legs from settling
            // into a repeating gait. Each swing is ±1.0 scaled by field_53451.
            legFrontRight.field_3654 = (float) Math.cos(s * 0.9F + 1.7F) * 1.0F * f;
            legBackLeft.field_3654 = (float) Math.cos(s * 0.7F + 3.0F) * 1.0F * f;
            // The head lolls on a torn seam; the spare drifts on its own rhythm.
            head.field_3674 = 0.2F + (float) Math.sin(t * 0.06F) * 0.1F;
            // Head roll stays between 0.1 and 0.3 around its layout value of 0.2. The spare head's
            // yaw swings widely, from -0.3 to 1.5, while its roll barely leaves the layout value
            // of 1.2, moving ±0.15 at rate 0.008.
            spareHead.field_3675 = 0.6F + (float) Math.sin(t * 0.017F) * 0.9F;
            spareHead.field_3674 = 1.2F + (float) Math.sin(t * 0.008F) * 0.15F;
            // Lurching stride bobs the body between steps.
            body.field_3656 = 11.0F + (float) Math.abs(Math.sin(s * 0.75F)) * 1.2F * f;
            // With field_53451 at 1, the bob above lifts the height between 11 and 12.2, twice per
            // cycle of its 0.75-rate sine. Both the bob and this ±0.05 roll vanish when
            // field_53451 is 0, returning the body to the layout's y 11.
            body.field_3674 = (float) Math.sin(s * 0.6F) * 0.05F * f;
        }
    }

    /**
     * The Evolved Table: over its first 30 ticks the cannon rises out of the
     * body and the blade arms unfold; the blades spin, faster once deployed.
     */
    @Environment(EnvType.CLIENT)
    public static class EvolvedTableModel extends class_583<class_10042> {
        private final class_630 cannon;
        private final class_630 armLeft;
        private final class_630 armRight;
        private final class_630 bladeLeft;
        private final class_630 bladeRight;

        public EvolvedTableModel(class_630 root) {
            super(root);
            class_630 body = root.method_32086("body");
            this.cannon = body.method_32086("cannon");
            this.armLeft = body.method_32086("arm_left");
            this.armRight = body.method_32086("arm_right");
            this.bladeLeft = armLeft.method_32086("blade_left");
            this.bladeRight = armRight.method_32086("blade_right");
        }

        public static class_5607 createBodyLayer() {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            // A 16-unit cube with its pivot at y 24 forms the body. The cannon pivots at y -12
            // within it, and the arms pivot at x ±8, y -8, on the cube's side faces.
            class_5610 body = root.method_32117("body",
                    class_5606.method_32108().method_32101(0, 0).method_32097(-8, -16, -8, 16, 16, 16),
                    class_5603.method_32090(0, 24, 0));
            // The cannon barrel juts from the body's upper half.
            body.method_32117("cannon",
                    class_5606.method_32108().method_32101(0, 32).method_32097(-2, -2, -10, 4, 4, 10),
                    class_5603.method_32090(0, -12, 0));
            class_5610 armLeft = body.method_32117("arm_left",
                    class_5606.method_32108().method_32101(28, 48).method_32097(0, -1, -1, 8, 2, 2),
                    class_5603.method_32090(8, -8, 0));
            // Each blade is a child of its arm, pivoted at the arm's 8-long end, so it rides the
            // arm's unfolding while spinning on its own pitch.
            armLeft.method_32117("blade_left",
                    class_5606.method_32108().method_32101(28, 32).method_32097(-0.5F, -4, -4, 1, 8, 8),
                    class_5603.method_32090(8, 0, 0));
            class_5610 armRight = body.method_32117("arm_right",
                    class_5606.method_32108().method_32101(28, 48).method_32097(-8, -1, -1, 8, 2, 2),
                    class_5603.method_32090(-8, -8, 0));
            armRight.method_32117("blade_right",
                    class_5606.method_32108().method_32101(28, 32).method_32097(-0.5F, -4, -4, 1, 8, 8),
                    class_5603.method_32090(-8, 0, 0));
            return class_5607.method_32110(data, 64, 64);
        }

        @Override
        public void method_2819(class_10042 state) {
            super.method_2819(state);
            // Age serves as the deployment clock: fully unfolded after 30 ticks.
            float t = state.field_53328;
            // k is clamped to 1 from 30 onward, and ease = 3k² - 2k³. At 15, k is 0.5 and ease is
            // 0.5; at 30 and beyond, ease is 1.
            float k = Math.min(1.0F, t / 30.0F);
            float ease = k * k * (3.0F - 2.0F * k); // smoothstep
            // The cannon's pivot moves from y -12 to -20, reaching -16 at an ease of 0.5. Its
            // pitch wobble is multiplied by ease, so the cannon is still at the start.
            cannon.field_3656 = -12.0F + ease * -8.0F;  // rises out of the body
            cannon.field_3654 = ease * (-0.08F + (float) Math.sin(t * 0.09F) * 0.05F);
            // Arms swing outward from folded against the body to a T.
            float fold = (1.0F - ease) * 1.35F;
            // fold runs from 1.35 at an ease of 0 down to 0 once deployed, and is 0.675 at an ease
            // of 0.5. The two arms take opposite yaws so they open symmetrically.
            armLeft.field_3675 = -fold;
            armRight.field_3675 = fold;
            // spin is field_53328 times a rate that grows from 0.4 to 1.5 with ease; for example,
            // 15 × 0.95 = 14.25 at 15. The blades take opposite signs, so they turn contrary to
            // each other.
            float spin = t * (0.4F + ease * 1.1F);
            bladeLeft.field_3654 = spin;
            bladeRight.field_3654 = -spin;
        }
    }
}
