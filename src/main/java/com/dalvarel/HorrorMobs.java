package com.dalvarel;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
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
import net.minecraft.class_6880;

/**
 * Five distinct Chaos Crew horror entities. Each one has its own movement,
 * attack, "when to bother you" logic, and sound signature.
 */
public final class HorrorMobs {

    /** Shared helper: nearest living player within range that is neither spectator nor creative, or null. */
    static class_3222 nearest(class_3218 sw, class_1297 self, double range) {
        class_3222 best = null;
        // The bound is squared because distances are compared squared, with no sqrt. Only players
        // strictly inside range qualify, and on a tie the first player found is kept.
        double bestD = range * range;
        for (class_3222 p : sw.method_18456()) {
            if (p.method_7325() || p.method_68878() || !p.method_5805()) continue;
            double d = self.method_5858(p);
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }

    /** True if the player is currently looking toward / can see the entity. */
    static boolean watchedBy(class_3222 p, class_1297 self, double dot) {
        class_243 to = self.method_5829().method_1005().method_1020(p.method_33571());
        // The dot product of the unit direction to the entity with the look vector is the cosine
        // of the angle off-centre. A threshold of 0.92 is roughly 23 degrees, 0.97 roughly 14 and
        // 0.55 roughly 57. The visibility check runs only if the cone test passes.
        return to.method_1029().method_1026(p.method_5828(1f)) > dot && p.method_6057(self);
    }

    // ===== 1. THE LISTENER =====================================================

    /**
     * Blind. Hunts by sound: voice chat, sprinting and walking carry different
     * distances. When the sound stops it sends out one pulse to feel for nearby
     * players before giving up.
     */
    public static class Listener extends class_1588 {
        private static final class_2940<Boolean> HUNTING =
                class_2945.method_12791(Listener.class, class_2943.field_13323);
        private int lostTicks = 0;
        private int pulseCd = 0;

        public Listener(class_1299<? extends class_1588> type, class_1937 level) { super(type, level); }

        @Override
        protected void method_5693(class_2945.class_9222 builder) {
            super.method_5693(builder);
            builder.method_56912(HUNTING, false);
        }

        public boolean isHunting() { return this.field_6011.method_12789(HUNTING); }

        @Override
        protected void method_5959() {
            this.field_6201.method_6277(1, new class_1347(this));
            this.field_6201.method_6277(2, new class_1366(this, 1.3, true));
            this.field_6201.method_6277(6, new class_1394(this, 0.7));
        }

        /** How far this player's noise carries. */
        private static double loudness(class_3222 p) {
            if (ChaosVoice.spokeWithin(p.method_5667(), 1000L)) return 30.0;  // speaking
            if (p.method_5624()) return 14.0;                                  // sprinting
            if (p.method_18798().method_37268() > 0.004 && !p.method_18276()) return 7.0;
            return 0.0;                                                        // still or sneaking: silent
        }

        @Override
        public void method_5773() {
            super.method_5773();
            if (this.method_73183().method_8608() || this.field_6012 % 5 != 0) return;
            class_3218 sw = (class_3218) this.method_73183();

            // Audition: the player whose loudness radius we are deepest inside.
            class_3222 heard = null;
            // Starts at 0 and the test is strict, so a player exactly on the edge of their radius
            // is never heard.
            double bestScore = 0;
            for (class_3222 p : sw.method_18456()) {
                if (p.method_7325() || p.method_68878() || !p.method_5805()) continue;
                double range = loudness(p);
                if (range <= 0) continue;
                double dist = Math.sqrt(this.method_5858(p));
                if (dist > range) continue;
                // Score is how far inside the noise radius the player stands. A speaking player 20
                // blocks away scores 30 - 20 = 10 and beats a sprinting player 5 blocks away, who
                // scores 14 - 5 = 9.
                double score = (range - dist);
                if (score > bestScore) { bestScore = score; heard = p; }
            }

            if (heard != null) {
                // The sound and particles play only when the target changes, so a player heard on
                // consecutive runs does not retrigger them.
                if (this.method_5968() != heard) {
                    // It just heard you.
                    sw.method_8396(null, this.method_24515(), class_3417.field_38071, class_3419.field_15251, 1.4f, 0.7f);
                    sw.method_65096(class_2398.field_38002, this.method_23317(), this.method_23318() + 1.6, this.method_23321(), 6, 0.3, 0.3, 0.3, 0.01);
                }
                this.method_5980(heard);
                this.field_6011.method_12778(HUNTING, true);
                this.method_5988().method_35111(heard);
                lostTicks = 0;
                // Occasional whisper when close.
                if (this.field_6012 % 30 == 0 && this.method_5858(heard) < 144) {
                    DalvaRel.soundFor(heard, class_6880.method_40223(class_3417.field_38068), 1.0f, 1.1f);
                }
                return;
            }

            // Lost the sound of you: go back to pretending you are not there.
            if (this.method_5968() != null && ++lostTicks > 8) {
                // Last sense: a pulse to feel around blindly.
                if (pulseCd <= 0) {
                    pulseCd = 60;
                    sw.method_8396(null, this.method_24515(), class_3417.field_28081, class_3419.field_15251, 1.6f, 0.6f);
                    sw.method_65096(class_2398.field_38908, this.method_23317(), this.method_23320(), this.method_23321(), 1, 0, 0, 0, 0);
                    // Keep hunting if a player is within a few blocks.
                    var felt = nearest(sw, this, 8.0);
                    // Returning here keeps the target and also skips this run's cooldown
                    // decrement.
                    if (felt != null) { this.method_5980(felt); lostTicks = 0; return; }
                }
                this.method_5980(null);
                lostTicks = 0;
                this.method_5942().method_6340();
                sw.method_8396(null, this.method_24515(), class_3417.field_38070, class_3419.field_15251, 1.0f, 0.8f);
            }
            // The tick body only runs every 5th tick, so the cooldown drops by 5 per run: a value
            // of 60 means 12 runs, or 60 ticks, between pulses.
            if (pulseCd > 0) pulseCd -= 5;

            // While dormant it makes occasional ambient noises.
            if (this.method_5968() == null && this.field_6012 % 280 == 0 && this.method_59922().method_43048(3) != 0) {
                sw.method_8396(null, this.method_24515(),
                        this.method_59922().method_43056() ? class_3417.field_14780 : class_3417.field_14603,
                        class_3419.field_15254, 1.2f, 1.0f);
            }
            // HUNTING mirrors whether a target is held after all changes made this run.
            this.field_6011.method_12778(HUNTING, this.method_5968() != null);
        }

        /** It never has targets other than players. */
        @Override public boolean method_18395(class_1309 target) {
            // Non-player targets are rejected before the inherited check runs.
            return target instanceof class_1657 && super.method_18395(target);
        }
    }

    // ===== 2. THE CRAWLER =====================================================

    /**
     * Stalks from a distance, backs off when approached and bolts when stared
     * at. Once it starts chasing it can climb onto the ceiling and drop onto
     * its prey. Bright light stops it.
     */
    public static class Crawler extends class_1588 {
        private static final class_2940<Boolean> CEILING =
                class_2945.method_12791(Crawler.class, class_2943.field_13323);
        private boolean chasing = false;
        private int stalkTicks = 0;
        private int fleeTicks = 0;
        private int ambienceCd = 0;

        public Crawler(class_1299<? extends class_1588> type, class_1937 level) { super(type, level); }

        @Override
        protected void method_5693(class_2945.class_9222 builder) {
            super.method_5693(builder);
            builder.method_56912(CEILING, false);
        }

        public boolean onCeiling() { return this.field_6011.method_12789(CEILING); }

        @Override
        protected void method_5959() {
            this.field_6201.method_6277(1, new class_1347(this));
            this.field_6201.method_6277(2, new class_1366(this, 1.45, true));
            this.field_6201.method_6277(6, new class_1394(this, 0.8));
            this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        }

        @Override
        public void method_5773() {
            super.method_5773();
            if (this.method_73183().method_8608()) return;
            class_3218 sw = (class_3218) this.method_73183();

            // Bright light: it slows to a crawl and lets go of the ceiling.
            if (sw.method_22339(this.method_24515()) > 9) {
                // Only horizontal speed is damped, by 80% each tick, so it still falls normally.
                this.method_18799(this.method_18798().method_18805(0.2, 1.0, 0.2));
                this.method_5942().method_6340();
                if (onCeiling()) drop(sw);
                return;
            }

            class_3222 prey = nearest(sw, this, 28.0);
            if (prey == null) {
                // drop() sets chasing to true, so it must run before chasing is reset on the next
                // line.
                if (onCeiling()) drop(sw);
                chasing = false;
                stalkTicks = 0;
                return;
            }
            double d2 = this.method_5858(prey);

            // Stalking: keep a distance and make noises until it commits.
            if (!chasing && !onCeiling()) {
                if (fleeTicks > 0) { fleeTicks--; return; }
                stalkTicks++;
                if (--ambienceCd <= 0) {
                    ambienceCd = 70 + this.method_59922().method_43048(50);
                    // Volume falls with distance: 1.6 at 0 blocks and 0.6 at 14 blocks. It hits
                    // the 0.3 floor from about 18.2 blocks out.
                    float vol = (float) Math.max(0.3, 1.6 - Math.sqrt(d2) / 14.0);
                    DalvaRel.soundFor(prey, class_3417.field_14564, vol, 0.55f);
                }
                // Stared at from afar: it sometimes bolts.
                if (d2 > 100.0 && watchedBy(prey, this, 0.92) && this.method_59922().method_43048(3) == 0) {
                    fleeTicks = 60;
                    class_243 away = this.method_73189().method_1020(prey.method_73189()).method_1029();
                    this.method_5942().method_6337(this.method_23317() + away.field_1352 * 18.0, this.method_23318(),
                            this.method_23321() + away.field_1350 * 18.0, 1.6);
                    sw.method_8396(null, this.method_24515(), class_3417.field_14657, class_3419.field_15251, 1.0f, 0.5f);
                    return;
                }
                // Back off when close, follow when far, hold and watch in between.
                if (d2 < 100.0) {
                    class_243 away = this.method_73189().method_1020(prey.method_73189()).method_1029();
                    this.method_5942().method_6337(this.method_23317() + away.field_1352 * 6.0, this.method_23318(),
                            this.method_23321() + away.field_1350 * 6.0, 0.9);
                } else if (d2 > 256.0) {
                    this.method_5942().method_6335(prey, 0.85);
                } else {
                    this.method_5942().method_6340();
                    this.method_5988().method_35111(prey);
                }
                // It commits to the chase after 500 stalking ticks or once within 6 blocks. Only
                // the back-off band can be under 6 blocks.
                if (stalkTicks > 500 || d2 < 36.0) {
                    chasing = true;
                    DalvaRel.soundFor(prey, class_6880.method_40223(class_3417.field_38060), 1.6f, 0.6f);
                    sw.method_8396(null, this.method_24515(), class_3417.field_15170, class_3419.field_15251, 1.6f, 0.4f);
                }
                return;
            }

            // Chasing on the ground: lunge at mid range, climb up when far.
            if (!onCeiling()) {
                this.method_5980(prey);
                // A lunge is possible only between 3 and 6 blocks, and only while on the ground.
                if (d2 > 9.0 && d2 < 36.0 && this.method_24828() && this.method_59922().method_43048(25) == 0) {
                    class_243 dir = prey.method_73189().method_1020(this.method_73189()).method_1029();
                    this.method_18800(dir.field_1352 * 0.7, 0.45, dir.field_1350 * 0.7);
                    sw.method_8396(null, this.method_24515(), class_3417.field_15170, class_3419.field_15251, 1.3f, 0.5f);
                }
                // Past 8 blocks it tries every 20 ticks to climb. It is placed 1.05 below the
                // ceiling block's Y with pitch reset to 0.
                if (d2 > 64.0 && this.field_6012 % 20 == 0) {
                    class_2338 ceiling = ceilingAbove(sw, this.method_24515());
                    if (ceiling != null) {
                        this.field_6011.method_12778(CEILING, true);
                        // This flag is set here and again every ceiling tick, and cleared only in
                        // drop().
                        this.method_5875(true);
                        this.method_5808(this.method_23317(), ceiling.method_10264() - 1.05, this.method_23321(), this.method_36454(), 0.0f);
                        sw.method_8396(null, this.method_24515(), class_3417.field_14760, class_3419.field_15251, 0.8f, 0.5f);
                    }
                }
                return;
            }

            // On the ceiling: creep along it until right above the prey, then drop.
            class_2338 ceiling = ceilingAbove(sw, this.method_24515());
            // If it has crept out from under solid cover, it falls.
            if (ceiling == null) { drop(sw); return; }
            this.method_5875(true);
            this.method_5942().method_6340();
            class_243 toward = new class_243(prey.method_23317() - this.method_23317(), 0.0,
                    prey.method_23321() - this.method_23321());
            double horiz = toward.method_1033();
            // It creeps 0.14 per tick until within 0.8 blocks horizontally. The vertical term
            // pulls 30% of the gap back toward its hanging height each tick.
            if (horiz > 0.8) {
                class_243 step = toward.method_1029().method_1021(0.14);
                this.method_18800(step.field_1352, (ceiling.method_10264() - 1.05 - this.method_23318()) * 0.3, step.field_1350);
                this.method_5988().method_35111(prey);
            } else {
                drop(sw);
            }
            if (this.field_6012 % 12 == 0) {
                sw.method_65096(class_2398.field_22247, this.method_23317(), this.method_23318() + 0.9, this.method_23321(), 3, 0.2, 0.1, 0.2, 0.0);
            }
        }

        private void drop(class_3218 sw) {
            // This makes drop() a no-op when not on the ceiling, so callers can invoke it
            // unconditionally.
            if (!onCeiling()) return;
            this.field_6011.method_12778(CEILING, false);
            this.method_5875(false);
            chasing = true;
            sw.method_8396(null, this.method_24515(), class_3417.field_14657, class_3419.field_15251, 1.3f, 0.6f);
            class_3222 prey = nearest(sw, this, 8.0);
            if (prey != null) {
                this.method_5980(prey);
                DalvaRel.scare(prey);
            }
        }

        /** First solid block 2 to 8 blocks above, or null. */
        private static class_2338 ceilingAbove(class_3218 sw, class_2338 from) {
            // Offsets run from 2 to 8 inclusive, so the block at offset 1 never counts as a
            // ceiling.
            for (int i = 2; i <= 8; i++) {
                class_2338 pos = from.method_10086(i);
                if (sw.method_8320(pos).method_26234(sw, pos)) return pos;
            }
            return null;
        }

        /** Takes no fall damage. */
        @Override
        public boolean method_5747(double fallDistance, float multiplier, class_1282 source) {
            return false;
        }
    }

    // ===== 3. THE SMILER ======================================================

    /**
     * Stands rigid and turned toward the nearest player. It wakes when you get
     * close, when you linger nearby without looking, or when you stare too long.
     * Once awake it only moves while it is not being watched.
     */
    public static class Smiler extends class_1588 {
        private static final class_2940<Boolean> AWAKE =
                class_2945.method_12791(Smiler.class, class_2943.field_13323);

        public Smiler(class_1299<? extends class_1588> type, class_1937 level) { super(type, level); }

        @Override
        protected void method_5693(class_2945.class_9222 builder) {
            super.method_5693(builder);
            builder.method_56912(AWAKE, false);
        }

        public boolean isAwake() { return this.field_6011.method_12789(AWAKE); }

        @Override
        protected void method_5959() {
            this.field_6201.method_6277(1, new class_1347(this));
            this.field_6201.method_6277(2, new class_1366(this, 1.55, true));
        }

        @Override
        public void method_5773() {
            super.method_5773();
            // This runs every 4th tick. Nothing in this class sets AWAKE back to false, so once
            // awake it stays awake.
            if (this.method_73183().method_8608() || this.field_6012 % 4 != 0) return;
            class_3218 sw = (class_3218) this.method_73183();
            var prey = nearest(sw, this, 32.0);
            if (prey == null) return;

            if (isAwake()) {
                if (watchedBy(prey, this, 0.93)) {
                    // Snapped back into place by being seen.
                    this.method_5980(null);
                    this.method_5942().method_6340();
                    this.method_18799(this.method_18798().method_18805(0, 1, 0));
                    this.method_5988().method_35111(prey);
                    // Body yaw is copied from head yaw so the whole figure turns rigidly toward
                    // the player.
                    this.field_6283 = this.field_6241;
                } else {
                    this.method_5980(prey);
                }
                return;
            }

            // Dormant: rigid, turned toward the prey.
            this.method_5942().method_6340();
            this.method_18799(this.method_18798().method_18805(0, 1, 0));
            this.method_5988().method_35111(prey);
            this.field_6283 = this.field_6241;

            double d2 = this.method_5858(prey);
            boolean watched = watchedBy(prey, this, 0.94);
            // 25 is 5 blocks squared and 400 is 20 blocks squared. Being close wakes it regardless
            // of gaze. The branches are exclusive, so the nervous sound never plays on a run that
            // wakes it.
            if (d2 < 25 || (!watched && d2 < 400 && this.method_59922().method_43048(12) == 0)) {
                // Involuntary activation, and the smile goes wide.
                wake(sw, prey);
            } else if (watched && this.method_59922().method_43048(60) == 0) {
                // Stared at for too long.
                wake(sw, prey);
            } else if (watched && this.method_59922().method_43048(20) == 0) {
                // A slow, ugly sound to keep you nervous.
                sw.method_8396(null, this.method_24515(), class_3417.field_15175, class_3419.field_15251, 1.1f, 0.35f);
            }
        }

        private void wake(class_3218 sw, class_3222 prey) {
            this.field_6011.method_12778(AWAKE, true);
            this.method_5980(prey);
            sw.method_8396(null, this.method_24515(), class_3417.field_15225, class_3419.field_15251, 1.6f, 0.3f);
            sw.method_8396(null, this.method_24515(), class_3417.field_29814, class_3419.field_15251, 1.4f, 0.5f);
            this.method_6092(new class_1293(class_1294.field_5904, 400, 1, false, false));
            // The scare applies only if the prey is within 10 blocks.
            if (this.method_5858(prey) < 100) DalvaRel.scare(prey);
        }
    }

    // ===== 4. THE FOLLOWER ====================================================

    /**
     * Walks only while no player is looking at it and freezes the moment anyone
     * does. Up close it scares its prey and darkens its sight. Hits do nothing;
     * bright light makes it dissipate.
     */
    public static class Follower extends class_1588 {
        private static final class_2940<Boolean> FROZEN =
                class_2945.method_12791(Follower.class, class_2943.field_13323);

        public Follower(class_1299<? extends class_1588> type, class_1937 level) {
            super(type, level);
            this.method_5803(true);
            this.method_5971();
        }

        @Override
        protected void method_5693(class_2945.class_9222 builder) {
            super.method_5693(builder);
            // It defaults to frozen, so a new one shows as still until the first server tick
            // decides.
            builder.method_56912(FROZEN, true);
        }

        public boolean isFrozen() { return this.field_6011.method_12789(FROZEN); }

        @Override protected void method_5959() {
            // Movement is handled in the tick; no goals.
        }

        @Override
        public void method_5773() {
            super.method_5773();
            if (this.method_73183().method_8608()) return;
            class_3218 sw = (class_3218) this.method_73183();

            // Bright light makes it dissipate.
            if (sw.method_22339(this.method_24515()) > 11) {
                sw.method_65096(class_2398.field_11237, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 20, 0.3, 0.8, 0.3, 0.01);
                sw.method_8396(null, this.method_24515(), class_3417.field_15102, class_3419.field_15251, 1.0f, 0.6f);
                this.method_31472();
                return;
            }

            var prey = nearest(sw, this, 48.0);
            // With no prey within 48 blocks, FROZEN keeps its last value.
            if (prey == null) return;

            // Any non-spectator looking at it freezes it mid-step.
            boolean seen = false;
            for (var p : sw.method_18456()) {
                // Only spectators are skipped, so a creative player at any distance still freezes
                // it even though they can never be its prey.
                if (p.method_7325()) continue;
                if (watchedBy(p, this, 0.55)) { seen = true; break; }
            }
            this.field_6011.method_12778(FROZEN, seen);
            if (seen) {
                this.method_5942().method_6340();
                // Vertical velocity is kept so a frozen one still falls.
                this.method_18800(0, this.method_18798().field_1351, 0);
                this.field_6283 = this.field_6241 = this.method_36454();
                return;
            }

            // Walks toward the prey while unobserved.
            double d2 = this.method_5858(prey);
            // 4 is 2 blocks squared. At that range no new path is issued, and the effects repeat
            // every 40 ticks.
            if (d2 < 4) {
                // At arm's length: periodic scare, growl and darkness.
                if (this.field_6012 % 40 == 0) {
                    DalvaRel.scare(prey);
                    DalvaRel.soundFor(prey, class_6880.method_40223(class_3417.field_38060), 1.2f, 0.5f);
                    prey.method_6092(new class_1293(class_1294.field_38092, 100, 0));
                }
                return;
            }
            this.method_5942().method_6335(prey, 1.9);
            this.method_5988().method_35111(prey);
        }

        @Override
        public boolean method_64397(class_3218 level, class_1282 source, float amount) {
            // It does not flinch; the hit just sounds like stone.
            level.method_8396(null, this.method_24515(), class_3417.field_14658, class_3419.field_15251, 1.2f, 0.5f);
            // Returning false for every source means it takes no damage, yet the stone sound still
            // plays on each hit.
            return false;
        }
    }

    // ===== 5. THE LONG MAN ====================================================

    /**
     * A tall figure standing far off and watching. Walk up to it and it is
     * gone. Keep your eyes on it too long and it leans in, then vanishes and
     * punishes the one who stared. It also leaves on its own after a while.
     */
    public static class LongMan extends class_1588 {
        private static final class_2940<Boolean> LEANING =
                class_2945.method_12791(LongMan.class, class_2943.field_13323);
        private int staredTicks = 0;
        private int lifetime = 0;

        public LongMan(class_1299<? extends class_1588> type, class_1937 level) {
            super(type, level);
            this.method_5971();
            this.method_5803(true);
        }

        @Override
        protected void method_5693(class_2945.class_9222 builder) {
            super.method_5693(builder);
            builder.method_56912(LEANING, false);
        }

        public boolean isLeaning() { return this.field_6011.method_12789(LEANING); }

        @Override protected void method_5959() { }

        @Override
        public void method_5773() {
            super.method_5773();
            if (this.method_73183().method_8608()) return;
            class_3218 sw = (class_3218) this.method_73183();
            // lifetime counts every server tick, with or without prey. It leaves after 1200 ticks
            // when alone, and after 2400 ticks otherwise.
            lifetime++;
            this.method_5942().method_6340();
            this.method_18799(this.method_18798().method_18805(0, 1, 0));
            var prey = nearest(sw, this, 96.0);
            if (prey == null) {
                if (lifetime > 1200) this.method_31472();
                return;
            }
            this.method_5988().method_35111(prey);
            this.field_6283 = this.field_6241;

            // This fires at lifetime 120, 520, 920 and so on, placed 6 blocks above its feet.
            if (lifetime % 400 == 120 && this.method_59922().method_43048(3) != 0) {
                DalvaRel.soundForAt(prey, this.method_23317(), this.method_23318() + 6.0, this.method_23321(),
                        class_3417.field_17266, 0.7f, 0.3f);
            }

            // Come within 24 blocks and it is gone.
            if (this.method_5858(prey) < 24.0 * 24.0) {
                vanish(sw, prey, false);
                return;
            }

            if (watchedBy(prey, this, 0.97)) {
                staredTicks++;
                this.field_6011.method_12778(LEANING, staredTicks > 30);
                // It notices you noticing it.
                if (staredTicks == 35) {
                    DalvaRel.soundFor(prey, class_6880.method_40223(class_3417.field_38068), 1.2f, 0.8f);
                }
                // A stare lasting more than 60 ticks counts as punishable. Lean starts at 31.
                if (staredTicks > 60) vanish(sw, prey, true);
            } else {
                // Staring decays by one per unwatched tick, and leaning clears only below 20 but
                // starts above 30. Between those values the pose holds, which avoids flicker.
                staredTicks = Math.max(0, staredTicks - 1);
                if (staredTicks < 20) this.field_6011.method_12778(LEANING, false);
            }

            // Leaves on its own after a while.
            if (lifetime > 2400) vanish(sw, prey, false);
        }

        private void vanish(class_3218 sw, class_3222 prey, boolean punish) {
            if (punish) {
                prey.method_6092(new class_1293(class_1294.field_38092, 120, 0));
                DalvaRel.soundFor(prey, class_6880.method_40223(class_3417.field_38830), 0.9f, 0.25f);
                prey.method_7353(class_2561.method_43470("You should not have looked that long.")
                        .method_27695(class_124.field_1063, class_124.field_1056), true);
            }
            sw.method_65096(class_2398.field_11237, this.method_23317(), this.method_23318() + 4.0, this.method_23321(), 30, 0.4, 3.0, 0.4, 0.01);
            this.method_31472();
        }

        @Override
        public boolean method_64397(class_3218 level, class_1282 source, float amount) {
            // nearest may return null here. vanish reads prey only when punish is true, so null is
            // never dereferenced.
            vanish(level, nearest(level, this, 64.0), false);
            return false;
        }
    }

}
