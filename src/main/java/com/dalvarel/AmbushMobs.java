package com.dalvarel;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1472;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_6089;

/**
 * Ambush mobs. Each one picks its prey with HorrorMobs.nearest, so they go after
 * whichever player is closest.
 *
 *   angler       — carries a light lure above its head, charges when you come close
 *   marionette   — hops toward you a block at a time, binds you up close
 *   crawling hand — grabs and slows; swarm() spawns a group of them
 *   skinwalker   — hides among sheep, stands up when unwatched, reveals when caught
 */
public final class AmbushMobs {

    /** Keeps a light block at its head as a lure. At mid range it holds still and
     *  watches; once a player is close it targets them and speeds up. */
    public static class Angler extends class_1588 {
        /**
         * Position of the light block this angler placed, or null when it has none; clearLure only
         * removes the block if it is still that light block.
         */
        private class_2338 litPos = null;
        /**
         * While above zero, tick returns early, so the angler neither moves its lure nor picks a
         * target until the count runs out.
         */
        private int flickerTicks = 0;

        public Angler(class_1299<? extends class_1588> t,
                      class_1937 w) { super(t, w); }

        @Override
        protected void method_5959() {
            this.field_6201.method_6277(1, new class_1347(this));
            this.field_6201.method_6277(2, new class_1366(this, 1.5, false));
            this.field_6201.method_6277(6, new class_1394(this, 0.5));
            this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        }

        @Override
        public void method_5773() {
            super.method_5773();
            // Everything below changes blocks and targets, so it runs only on the server side.
            if (this.method_73183().method_8608()) return;
            class_3218 sw = (class_3218) this.method_73183();

            // While flickering the lure stays dark; it comes back afterwards unless
            // the angler is already hunting.
            if (this.flickerTicks > 0) {
                this.flickerTicks--;
                // The lure is relit only if the angler has no target when the count reaches zero;
                // otherwise it stays dark until the next every-10-ticks move.
                if (this.flickerTicks == 0 && this.method_5968() == null) this.moveLure(sw);
                return;
            }
            // Every 10 ticks; moveLure returns early when the position is unchanged, so the block
            // is only replaced when the angler has moved.
            if (this.field_6012 % 10 == 0) this.moveLure(sw);

            class_3222 prey = HorrorMobs.nearest(sw, this, 20);
            if (prey == null) return;
            double d = this.method_5858(prey);

            // Now and then, at mid range, the lure goes dark for a moment.
            if (d < 100 && d > 49 && this.method_5968() == null
                    && this.method_59922().method_43048(40) == 0) {
                this.clearLure(sw);
                // 22 ticks of darkness, counted down at the top of this method.
                this.flickerTicks = 22;
                sw.method_8396(null, this.method_24515(), class_3417.field_15102,
                        class_3419.field_15251, 0.9f, 0.5f);
                return;
            }
            if (d > 49) {
                // Out of reach: drop any target, hold still and watch.
                this.method_5980(null);
                this.method_5942().method_6340();
                // Only vertical motion is kept, so it can still fall while standing in place.
                this.method_18799(this.method_18798().method_18805(0, 1.0, 0));
                this.method_5988().method_35111(prey);
            } else if (this.method_5968() == null) {
                this.method_5980(prey);
                sw.method_8396(null, this.method_24515(), class_3417.field_14880,
                        class_3419.field_15251, 1.5f, 0.4f);
                DalvaRel.scare(prey);
                this.method_6092(new class_1293(class_1294.field_5904, 200, 1, false, false));
            }
        }

        private void moveLure(class_3218 sw) {
            class_2338 p = class_2338.method_49637(
                    this.method_23317(), this.method_23320() + 0.6, this.method_23321());
            // Unchanged position: keep the existing block rather than removing and placing it
            // again.
            if (p.equals(this.litPos)) return;
            this.clearLure(sw);
            // Only placed into air; if the spot is blocked, litPos stays null and only the
            // particles show.
            if (sw.method_8320(p).method_26215()) {
                sw.method_8652(p, class_2246.field_31037.method_9564()
                        .method_11657(class_6089.field_31187, 11), 3);
                this.litPos = p;
            }
            sw.method_65096(class_2398.field_11240, p.method_10263() + 0.5, p.method_10264() + 0.5,
                    p.method_10260() + 0.5, 2, 0.1, 0.1, 0.1, 0.0);
        }

        private void clearLure(class_3218 sw) {
            if (this.litPos != null && sw.method_8320(this.litPos).method_27852(class_2246.field_31037)) {
                sw.method_8650(this.litPos, false);
            }
            this.litPos = null;
        }

        @Override
        public void method_5650(class_1297.class_5529 reason) {
            // Removes the placed light so it does not stay in the world after the angler is gone.
            if (this.method_73183() instanceof class_3218 sw) this.clearLure(sw);
            super.method_5650(reason);
        }
    }

    /** Never walks: every so often it hops one block toward the nearest player.
     *  Up close it strikes and binds them with nausea, slowness and weakness. */
    public static class Marionette extends class_1588 {
        private int hopCd = 0;

        public Marionette(class_1299<? extends class_1588> t,
                          class_1937 w) { super(t, w); }

        @Override
        protected void method_5959() { this.field_6201.method_6277(1, new class_1347(this)); }

        @Override
        public void method_5773() {
            super.method_5773();
            if (this.method_73183().method_8608()) return;
            class_3218 sw = (class_3218) this.method_73183();

            // It only moves by hopping: stop the navigator and horizontal motion.
            this.method_5942().method_6340();
            // Runs every tick, including during the cooldown, so the marionette never drifts
            // between hops.
            this.method_18799(this.method_18798().method_18805(0, 1.0, 0));

            if (this.hopCd > 0) { this.hopCd--; return; }
            class_3222 prey = HorrorMobs.nearest(sw, this, 28);
            if (prey == null) return;
            this.method_5988().method_35111(prey);
            this.field_6283 = this.field_6241;
            // The cooldown is set before the strike-or-hop choice, so strikes are paced by it too:
            // 14 + 0..9 gives 14 to 23 ticks.
            this.hopCd = 14 + this.method_59922().method_43048(10);

            double d = this.method_5858(prey);
            // Within this distance it strikes instead of hopping and returns, so it never hops
            // into the player.
            if (d < 4.0) {
                prey.method_64397(sw, sw.method_48963().method_48812(this), 5.0f);
                prey.method_6092(new class_1293(class_1294.field_5916, 120, 0));
                prey.method_6092(new class_1293(class_1294.field_5909, 90, 1));
                prey.method_6092(new class_1293(class_1294.field_5911, 90, 0));
                prey.method_7353(class_2561.method_43470("Strings. Around your wrists.")
                        .method_27695(class_124.field_1079, class_124.field_1056), true);
                sw.method_8396(null, this.method_24515(), class_3417.field_15215,
                        class_3419.field_15251, 1.4f, 0.4f);
                return;
            }

            // Hop one block toward the player, at the same height or one up,
            // wherever there are two blocks of air.
            class_243 dir = new class_243(
                    prey.method_23317() - this.method_23317(), 0,
                    prey.method_23321() - this.method_23321()).method_1029();
            class_2338 there = class_2338.method_49637(
                    this.method_23317() + dir.field_1352, this.method_23318(),
                    this.method_23321() + dir.field_1350);
            // Tries the same height first, then one block up; each needs the block and the one
            // above it to be air. If neither fits, there is no hop, but the cooldown is still
            // spent.
            for (int dy = 0; dy <= 1; dy++) {
                class_2338 p = there.method_10086(dy);
                if (sw.method_8320(p).method_26215() && sw.method_8320(p.method_10084()).method_26215()) {
                    this.method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5,
                            this.method_36454(), 0);
                    sw.method_8396(null, p, class_3417.field_14808,
                            class_3419.field_15251, 1.1f, 0.45f);
                    sw.method_65096(class_2398.field_11205, this.method_23317(),
                            this.method_23318() + 1, this.method_23321(), 3, 0.2, 0.4, 0.2, 0.0);
                    break;
                }
            }
        }

        @Override
        public void method_6078(class_1282 src) {
            if (!this.method_73183().method_8608())
                this.method_5775((class_3218) this.method_73183(),
                        new class_1799(class_1802.field_8276,
                                6 + this.method_59922().method_43048(6)));
            super.method_6078(src);
        }
    }

    /** Grabs players right next to it, deepening their slowness with each grab.
     *  swarm() spawns a group of them near a player. */
    public static class CrawlingHand extends class_1588 {
        private int grabCd = 0;

        public CrawlingHand(class_1299<? extends class_1588> t,
                            class_1937 w) { super(t, w); }

        @Override
        protected void method_5959() {
            this.field_6201.method_6277(1, new class_1347(this));
            this.field_6201.method_6277(2, new class_1366(this, 1.6, true));
            this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        }

        @Override
        public void method_5773() {
            super.method_5773();
            if (this.method_73183().method_8608()) return;
            // Counts down every tick, whether or not a player is near.
            if (this.grabCd > 0) this.grabCd--;
            class_3218 sw = (class_3218) this.method_73183();
            class_3222 prey = HorrorMobs.nearest(sw, this, 3);
            if (prey != null && this.grabCd <= 0) {
                this.grabCd = 40;
                // Each grab raises the slowness level by one, up to amplifier 3.
                class_1293 existing = prey.method_6112(class_1294.field_5909);
                // The first grab gives amplifier 0; each grab while slowness is still active adds
                // one, capped at 3. Once it wears off, the next grab starts at 0 again.
                int amp = existing == null ? 0 : Math.min(3, existing.method_5578() + 1);
                prey.method_6092(new class_1293(class_1294.field_5909, 100, amp));
                prey.method_64397(sw, sw.method_48963().method_48812(this), 1.0f);
                sw.method_8396(null, this.method_24515(), class_3417.field_14863,
                        class_3419.field_15251, 0.8f, 0.6f);
            }
        }

        public static void swarm(class_3218 sw, class_3222 prey) {
            class_5819 r = prey.method_59922();
            class_2338 origin = prey.method_24515()
                    .method_10069(r.method_43048(9) - 4, 0, r.method_43048(9) - 4);
            sw.method_8396(null, origin, class_3417.field_28973,
                    class_3419.field_15251, 1.6f, 0.4f);
            sw.method_65096(class_2398.field_38002, origin.method_10263() + 0.5,
                    origin.method_10264() + 0.5, origin.method_10260() + 0.5, 30, 0.5, 0.5, 0.5, 0.02);
            // 6 + 0..6 gives 6 to 12 hands.
            int count = 6 + r.method_43048(7);
            for (int i = 0; i < count; i++) {
                CrawlingHand hand = ModEntities.CRAWLING_HAND
                        .method_5883(sw, class_3730.field_16461);
                // If creation fails, the remaining hands and the chat message are skipped.
                if (hand == null) return;
                // Each hand lands within 1.5 blocks of the origin's centre on x and z.
                hand.method_5808(origin.method_10263() + 0.5 + (r.method_43058() - 0.5) * 3.0,
                        origin.method_10264(), origin.method_10260() + 0.5 + (r.method_43058() - 0.5) * 3.0,
                        r.method_43057() * 360f, 0);
                hand.method_5980(prey);
                sw.method_8649(hand);
            }
            prey.method_7353(class_2561.method_43470("Something opens in the wall.")
                    .method_27695(class_124.field_1079, class_124.field_1056), false);
        }
    }

    /** Arrives with two sheep. Stands up and closes in while nobody looks at it,
     *  freezes and stares while watched, and if caught standing it reveals itself
     *  and hunts the nearest player. */
    public static class Skinwalker extends class_1588 {
        /**
         * Synced booleans; both default to false in method_5693 and are set only on the server, in
         * tick and reveal.
         */
        private static final class_2940<Boolean> STANDING = class_2945
                .method_12791(Skinwalker.class, class_2943.field_13323);
        private static final class_2940<Boolean> REVEALED = class_2945
                .method_12791(Skinwalker.class, class_2943.field_13323);

        public Skinwalker(class_1299<? extends class_1588> t,
                          class_1937 w) { super(t, w); }

        @Override
        protected void method_5693(class_2945.class_9222 builder) {
            super.method_5693(builder);
            builder.method_56912(STANDING, false);
            builder.method_56912(REVEALED, false);
        }

        public boolean isStanding() { return this.field_6011.method_12789(STANDING); }
        public boolean isRevealed() { return this.field_6011.method_12789(REVEALED); }

        @Override
        protected void method_5959() {
            this.field_6201.method_6277(1, new class_1347(this));
            this.field_6201.method_6277(2, new class_1366(this, 1.5, true));
            this.field_6201.method_6277(6, new class_1394(this, 0.9));
        }

        @Override
        public void method_5773() {
            super.method_5773();
            // The checks run every 5 ticks, server side only.
            if (this.method_73183().method_8608() || this.field_6012 % 5 != 0) return;
            class_3218 sw = (class_3218) this.method_73183();

            // On its first check, spawn two real sheep around it to hide among.
            if (this.field_6012 <= 5 && !this.isRevealed()) {
                for (int i = 0; i < 2; i++) {
                    class_1472 s = class_1299.field_6115
                            .method_5883(sw, class_3730.field_16467);
                    if (s == null) break;
                    // Sheep land -2..+2 whole blocks away on x and z, at the same height.
                    s.method_5808(this.method_23317() + this.method_59922().method_43048(5) - 2.0,
                            this.method_23318(), this.method_23321() + this.method_59922().method_43048(5) - 2.0,
                            this.method_59922().method_43057() * 360f, 0);
                    sw.method_8649(s);
                }
            }

            // Nothing ever clears REVEALED, so once set it hunts for good, re-picking the nearest
            // player within 40 on every check.
            if (this.isRevealed()) {
                // Once revealed it keeps hunting whoever is nearest.
                class_3222 prey = HorrorMobs.nearest(sw, this, 40);
                if (prey != null) this.method_5980(prey);
                return;
            }

            class_3222 prey = HorrorMobs.nearest(sw, this, 24);
            // With no player within 24 it is put back down.
            if (prey == null) { this.field_6011.method_12778(STANDING, false); return; }
            // Caught standing while being looked at: reveal.
            boolean seen = HorrorMobs.watchedBy(prey, this, 0.9);
            // isStanding still holds the value from the previous check, so this must come before
            // STANDING is set below. Any watched check that follows an unwatched one reveals it.
            if (this.isStanding() && seen) { reveal(sw, prey); return; }

            this.field_6011.method_12778(STANDING, !seen);
            // Closes in only while unwatched and farther than 36; nearer than that and unwatched,
            // it just stands.
            if (!seen && this.method_5858(prey) > 36) {
                this.method_5942().method_6335(prey, 1.15);
            } else if (seen) {
                // Watched: freeze and stare back, with an occasional sound.
                this.method_5942().method_6340();
                this.method_18799(this.method_18798().method_18805(0, 1.0, 0));
                this.method_5988().method_35111(prey);
                if (this.method_59922().method_43048(30) == 0)
                    sw.method_8396(null, this.method_24515(), class_3417.field_14603,
                            class_3419.field_15254, 1.0f, 0.55f);
            }
        }

        private void reveal(class_3218 sw, class_3222 prey) {
            this.field_6011.method_12778(REVEALED, true);
            this.field_6011.method_12778(STANDING, true);
            this.method_5980(prey);
            // 600 ticks of the effect at amplifier 1, with no particles or icon.
            this.method_6092(new class_1293(class_1294.field_5904, 600, 1, false, false));
            sw.method_8396(null, this.method_24515(), class_3417.field_14814,
                    class_3419.field_15251, 1.8f, 0.3f);
            sw.method_8396(null, this.method_24515(), class_3417.field_29814,
                    class_3419.field_15251, 1.5f, 0.4f);
            DalvaRel.scare(prey);
            prey.method_7353(class_2561.method_43470("It was standing up.")
                    .method_27695(class_124.field_1079, class_124.field_1056), false);
        }

        @Override
        public void method_6078(class_1282 src) {
            if (!this.method_73183().method_8608()) {
                this.method_5775((class_3218) this.method_73183(),
                        new class_1799(class_1802.field_19044,
                                1 + this.method_59922().method_43048(2)));
                this.method_5775((class_3218) this.method_73183(),
                        new class_1799(class_1802.field_8606, 2));
            }
            super.method_6078(src);
        }
    }
}
