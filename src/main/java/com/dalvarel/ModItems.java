/*
 * Registers all of the mod's items under the mod's namespace and builds one creative tab that
 * lists them, followed by several ModBlocks entries. The static item fields are filled through
 * register as soon as the class loads. init must run after that to register the tab and attach its
 * entries. Each custom item class acts only on the server: client-side calls return at once, and
 * the server side applies effects, broadcasts chat through DalvaRel, starts cooldowns and in
 * several cases queues delayed work with Scheduler.in. Most targeted items share one shape: using
 * the item on a player and using it in the air both lead to a private zap method, and the air path
 * takes its victim from DalvaRel.pickVictim.
 */
package com.dalvarel;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_268;
import net.minecraft.class_2743;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_39;
import net.minecraft.class_4208;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9282;
import net.minecraft.class_9285;
import net.minecraft.class_9291;
import net.minecraft.class_9334;
import net.minecraft.class_9886;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * All mod items and the creative tab. Each prank item is defined right here
 * next to the logic it triggers.
 */
public final class ModItems {

    // ---------------------------------------------------------------
    // Item references
    // ---------------------------------------------------------------

    public static final class_1792 CURSED_PICKAXE = register("cursed_pickaxe",
            class_1792::new,
            new class_1792.class_1793().method_66330(class_9886.field_52588, 1.0F, -2.8F)
                    .method_7894(class_1814.field_8907));

    /** On use: swaps inventories with a random other player after 5 seconds. */
    public static final class_1792 BETRAYAL_TOTEM = register("betrayal_totem",
            BetrayalTotemItem::new, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903));

    /** 50/50: either the user gets cursed (random curse from Curses.java) or
     *  a random other player gets blessed. */
    public static final class_1792 CHAOS_COIN = register("chaos_coin",
            ChaosCoinItem::new, new class_1792.class_1793().method_7889(16));

    /**
     * Stacks to 16 because PrankDyeItem.zap uses up one dye per prank, unless the user is in
     * creative mode.
     */
    public static final class_1792 PRANK_DYE = register("prank_dye",
            PrankDyeItem::new, new class_1792.class_1793().method_7889(16));

    /** You and another player swap positions. Server-wide announcement. */
    public static final class_1792 SWAP_WAND = register("swap_wand",
            SwapWandItem::new, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

    /**
     * Uses default properties, so only the stack limit of the platform applies. The crumble timer
     * is stored per stack by FakeDiamondItem, not here.
     */
    public static final class_1792 FAKE_DIAMOND = register("fake_diamond",
            FakeDiamondItem::new, new class_1792.class_1793());

    /**
     * Stacks to one. GravityCharmItem never uses it up, so only its 300-tick cooldown limits
     * reuse.
     */
    public static final class_1792 GRAVITY_CHARM = register("gravity_charm",
            GravityCharmItem::new, new class_1792.class_1793().method_7889(1));

    /**
     * Stacks to one and is never used up; CopycatCharmItem sets a 600-tick cooldown after each
     * use.
     */
    public static final class_1792 COPYCAT_CHARM = register("copycat_charm",
            CopycatCharmItem::new, new class_1792.class_1793().method_7889(1));

    /**
     * Stacks to one, and method_7895(384) gives the bow 384 points of durability; its behavior
     * comes from ReverseBowItem.
     */
    public static final class_1792 REVERSE_BOW = register("reverse_bow",
            ReverseBowItem::new, new class_1792.class_1793().method_7889(1).method_7895(384));

    public static final class_1792 FRIENDSHIP_COMPASS = register("friendship_compass",
            FriendshipCompassItem::new, new class_1792.class_1793().method_7889(1));

    /** Right-click to spawn a loot chest somewhere random nearby and announce
     *  its coordinates. First-come first-served. */
    public static final class_1792 TREASURE_MAP = register("treasure_map",
            TreasureMapItem::new, new class_1792.class_1793().method_7889(1));

    /** Sends 5 fake advancement messages about a player, 30 ticks apart. */
    public static final class_1792 ADVANCEMENT_SPAMMER = register("advancement_spammer",
            AdvancementSpammerItem::new, new class_1792.class_1793().method_7889(1));

    /** Gives a player a random nickname prefix and announces it to the whole
     *  server. The nick lasts for 1 hour. */
    public static final class_1792 NICKNAME_SCROLL = register("nickname_scroll",
            NicknameScrollItem::new, new class_1792.class_1793().method_7889(16));

    /**
     * Uncommon-rarity stack of up to 16; behavior comes from LilMenaceSpawnerItem.
     */
    public static final class_1792 LIL_MENACE_SPAWNER = register("lil_menace_spawner",
            LilMenaceSpawnerItem::new, new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903));

    /**
     * Stacks to 16 because NullsEyeItem uses up one eye per use, after setting a 100-tick cooldown
     * on the stack.
     */
    public static final class_1792 NULL_EYE = register("null_eye",
            NullsEyeItem::new, new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903));

    /**
     * Stacks to one and is never used up. The 2400-tick cooldown that HauntCharmItem sets equals
     * the delay of its eighth and last scheduled event.
     */
    public static final class_1792 HAUNT_CHARM = register("haunt_charm",
            HauntCharmItem::new, new class_1792.class_1793().method_7889(1));

    /**
     * Has no use action. It works only through NullCompassItem's inventory tick, which rewrites
     * the tracking component on the stack once per second.
     */
    public static final class_1792 NULL_COMPASS = register("null_compass",
            NullCompassItem::new, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904));

    /**
     * Stacks to 16, but TornPageItem never uses a page up; only its 60-tick cooldown limits
     * reading.
     */
    public static final class_1792 TORN_PAGE = register("torn_page",
            TornPageItem::new, new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903));

    /** A sword with extra reach. */
    public static final class_1792 EXTENDABLE_SWORD = register("extendable_sword",
            class_1792::new, new class_1792.class_1793().method_66333(class_9886.field_52587, 4.0F, -2.4F)
                    .method_7889(1)
                    .method_7894(class_1814.field_8907)
                    .method_57349(class_9334.field_49636, class_9285.method_57480()
                            .method_57487(class_5134.field_23721,
                                    new class_1322(class_1792.field_8006, 7.0, class_1322.class_1323.field_6328),
                                    class_9274.field_49217)
                            .method_57487(class_5134.field_23723,
                                    new class_1322(class_1792.field_8001, -2.4, class_1322.class_1323.field_6328),
                                    class_9274.field_49217)
                            .method_57487(class_5134.field_47759,
                                    new class_1322(DalvaRel.id("extendable_reach"), 2.5, class_1322.class_1323.field_6328),
                                    class_9274.field_49217)
                            .method_57486()));

    /**
     * A plain item with no custom class here; only the stack size of one is set.
     */
    public static final class_1792 WHIP = register("whip",
            class_1792::new, new class_1792.class_1793().method_7889(1));

    // ---------------------------------------------------------------
    // Cotton
    // ---------------------------------------------------------------

    public static final class_1792 WHITE_POWDER = register("white_powder",
            class_1792::new, new class_1792.class_1793().method_7889(64));

    /**
     * A plain crafting-style item with a stack limit of 64 and no custom behavior.
     */
    public static final class_1792 COTTON = register("cotton",
            class_1792::new, new class_1792.class_1793().method_7889(64));

    /** Seeds used to plant cotton. */
    public static final class_1792 COTTON_SEEDS = register("cotton_seeds",
            properties -> new class_1747(ModBlocks.COTTON, properties), new class_1792.class_1793());

    // ---------------------------------------------------------------
    // Villager nose — plants a nose-sprout.
    // ---------------------------------------------------------------

    public static final class_1792 VILLAGER_NOSE = register("villager_nose",
            properties -> new class_1747(ModBlocks.NOSE_SPROUT, properties),
            new class_1792.class_1793().method_7889(16));

    // ---------------------------------------------------------------
    // Motion toys
    // ---------------------------------------------------------------

    /** Launches the user in the direction they're looking. */
    public static final class_1792 GRAPPLING_HOOK = register("grappling_hook",
            GrapplingHookItem::new, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

    /** Crab claw. Extra damage, knockback and Slowness on hit. */
    public static final class_1792 CRAB_CLAW = register("crab_claw",
            CrabClawItem::new, new class_1792.class_1793().method_66333(class_9886.field_52587, 5.0F, -2.0F)
                    .method_7889(1)
                    .method_7894(class_1814.field_8907));

    // ---------------------------------------------------------------
    // 67 — the horn is played, the crabs come.
    // ---------------------------------------------------------------

    public static final class_1792 HORN_67 = register("horn_67",
            Horn67Item::new, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903));

    /**
     * Key under which the creative tab is registered in init. The same key must be used when
     * entries are attached, or the entries would go to a different or missing tab.
     */
    private static final class_5321<class_1761> GROUP_KEY = class_5321.method_29179(
            class_7924.field_44688, DalvaRel.id("dalvarel"));

    /**
     * This registers one item under DalvaRel.id(name). The key is attached to the properties
     * before the factory runs, so the built item carries the same key it is registered under. It
     * runs from the static field initializers, so every item is registered when ModItems first
     * loads, not in init().
     */
    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory,
                                 class_1792.class_1793 properties) {
        // Builds the item's registry key from the mod id and the given name, so a name such as
        // "cotton" becomes an id in the mod's namespace.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, DalvaRel.id(name));
        // The key is set on the properties before factory.apply runs; the item built from them is
        // then registered under that same key and returned for the static field.
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(properties.method_63686(key)));
    }

    /**
     * Must run once at startup, after the static fields exist. It registers the tab and then hooks
     * the entries event for that same key.
     */
    public static void init() {
        // The tab's icon is built lazily from CHAOS_COIN, and its title is the translation key
        // itemGroup.dalvarel, so the visible name comes from language files.
        class_2378.method_39197(class_7923.field_44687, GROUP_KEY,
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(CHAOS_COIN))
                        .method_47321(class_2561.method_43471("itemGroup.dalvarel"))
                        .method_47324());

        // The callback adds entries in the order written, which is the order they appear in the
        // tab. Items added here must already be registered, which loading ModItems guarantees for
        // its own fields.
        ItemGroupEvents.modifyEntriesEvent(GROUP_KEY).register(entries -> {
            entries.method_45421(CURSED_PICKAXE);
            entries.method_45421(BETRAYAL_TOTEM);
            entries.method_45421(CHAOS_COIN);
            entries.method_45421(PRANK_DYE);
            entries.method_45421(SWAP_WAND);
            entries.method_45421(FAKE_DIAMOND);
            entries.method_45421(GRAVITY_CHARM);
            entries.method_45421(COPYCAT_CHARM);
            entries.method_45421(REVERSE_BOW);
            entries.method_45421(FRIENDSHIP_COMPASS);
            entries.method_45421(TREASURE_MAP);
            entries.method_45421(ADVANCEMENT_SPAMMER);
            entries.method_45421(NICKNAME_SCROLL);
            entries.method_45421(LIL_MENACE_SPAWNER);
            entries.method_45421(NULL_EYE);
            entries.method_45421(HAUNT_CHARM);
            entries.method_45421(NULL_COMPASS);
            entries.method_45421(TORN_PAGE);
            entries.method_45421(EXTENDABLE_SWORD);
            entries.method_45421(WHIP);
            entries.method_45421(WHITE_POWDER);
            entries.method_45421(COTTON);
            entries.method_45421(COTTON_SEEDS);
            entries.method_45421(VILLAGER_NOSE);
            entries.method_45421(GRAPPLING_HOOK);
            entries.method_45421(CRAB_CLAW);
            entries.method_45421(HORN_67);

            // Block fields from ModBlocks go into the same add call after the items. ModBlocks
            // must therefore be loaded and registered before the tab is first filled.
            entries.method_45421(ModBlocks.CURSED_RADIO);
            entries.method_45421(ModBlocks.CIRCUIT);
            entries.method_45421(ModBlocks.SILENT_ALARM);
            entries.method_45421(ModBlocks.DISGUISED_TNT);
            entries.method_45421(ModBlocks.DUPLICATOR);
            entries.method_45421(ModBlocks.MIMIC_CHEST);
            entries.method_45421(ModBlocks.PARTY_BEACON);
        });
    }

    // ---------------------------------------------------------------
    // Item classes — one per mechanic.
    // ---------------------------------------------------------------

    /** Switches inventories with a random other player, after a 5s windup. */
    public static class BetrayalTotemItem extends class_1792 {
        /**
         * Passes the properties built by register straight to the base item, so the registry key
         * and the stack limit of one stay attached.
         */
        public BetrayalTotemItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            // The client side only reports success; the swap, sound and broadcast all happen on
            // the server pass of the same use.
            if (level.method_8608()) return class_1269.field_5812;
            // The cast is valid because this line runs only on the server, where the using player
            // is a server player.
            class_3222 self = (class_3222) user;
            MinecraftServer server = DalvaRel.serverOf(self);
            class_3222 other = DalvaRel.randomOtherPlayer(server, self);
            // With nobody else online, the user gets an action-bar message and the use passes. The
            // totem is not used up, because the decrement comes after this check.
            if (other == null) {
                self.method_7353(class_2561.method_43470("No friends online to betray. Tragic.")
                        .method_27692(class_124.field_1080), true);
                return class_1269.field_5811;
            }
            // The totem is used up before the swap is scheduled, so the 5-second delay cannot be
            // exploited to fire it twice from one item.
            if (!user.method_68878()) user.method_5998(hand).method_7934(1);

            // The warning sound plays at the user's block position for everyone nearby, pitched
            // low at 0.7 and loud at 2.0.
            level.method_8396(null, user.method_24515(), class_3417.field_14671, class_3419.field_15248, 2.0F, 0.7F);
            DalvaRel.broadcast(server, class_2561.method_43470("⚠ ").method_10852(self.method_5476())
                    .method_10852(class_2561.method_43470(" used the BETRAYAL TOTEM! Inventories swap in 5 seconds!"))
                    .method_27695(new class_124[]{class_124.field_1061, class_124.field_1067}));

            // The 5-second windup — other player has time to freak out or log out.
            UUID selfUuid = self.method_5667();
            // Only UUIDs are captured, not the player objects. After 100 ticks each is looked up
            // again, so the task acts on whatever player entity currently holds that UUID.
            UUID otherUuid = other.method_5667();
            // Delay of 100 ticks, which is 5 seconds at the standard 20 ticks per second, matching
            // the broadcast text.
            Scheduler.in(server, 100, () -> {
                class_3222 a = server.method_3760().method_14602(selfUuid);
                class_3222 b = server.method_3760().method_14602(otherUuid);
                if (a == null || b == null) return; // one of them logged out — no swap
                swapInventories(a, b);
                DalvaRel.broadcast(server, class_2561.method_43470("🔀 ").method_10852(a.method_5476())
                        .method_10852(class_2561.method_43470(" and ")).method_10852(b.method_5476())
                        .method_10852(class_2561.method_43470(" swapped inventories!"))
                        .method_27692(class_124.field_1065));
            });
            // Success is returned at once; the swap result is announced later by the scheduled
            // task, not here.
            return class_1269.field_5812;
        }

        /** Simple full-inventory swap by index. */
        private static void swapInventories(class_3222 a, class_3222 b) {
            // Both players' inventories are walked by the same index, which relies on both having
            // the same size, since the loop bound comes only from a.
            class_1661 ia = a.method_31548();
            class_1661 ib = b.method_31548();
            // Each pass keeps a's stack in tmp, writes b's stack into a, then writes tmp into b;
            // without tmp, a's original stack would be lost.
            for (int i = 0; i < ia.method_5439(); i++) {
                class_1799 tmp = ia.method_5438(i);
                ia.method_5447(i, ib.method_5438(i));
                ib.method_5447(i, tmp);
            }
            // Both inventories are marked changed so the new contents are saved and sent to their
            // owners.
            ia.method_5431();
            ib.method_5431();
            // Each player hears the sound at their own position, and in their own world, since the
            // two may be in different dimensions.
            a.method_51469().method_8396(null, a.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
            b.method_51469().method_8396(null, b.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
        }
    }

    /** Flip for cursed-or-blessed. Tactical risk. */
    public static class ChaosCoinItem extends class_1792 {
        /**
         * No custom state; the coin keeps only the stack limit of 16 set at registration.
         */
        public ChaosCoinItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            // The client returns early; the coin flip must run on the server so every player sees
            // one result.
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            MinecraftServer server = DalvaRel.serverOf(self);

            // The flip sound plays before the outcome is chosen, so both branches share it.
            level.method_8396(null, user.method_24515(), class_3417.field_14627, class_3419.field_15248, 1.0F, 0.6F);

            // A random boolean splits the outcome 50/50. True curses the user through
            // Curses.applyRandom; false blesses someone.
            if (level.method_8409().method_43056()) {
                // Cursed
                Curses.applyRandom(self);
                DalvaRel.broadcast(server, class_2561.method_43470("🪙 ").method_10852(self.method_5476())
                        .method_10852(class_2561.method_43470(" flipped the Chaos Coin... CURSED!"))
                        .method_27692(class_124.field_1064));
            } else {
                // Blessed — a random other player, or the user when alone
                class_3222 lucky = DalvaRel.randomOtherPlayer(server, self);
                // With no other player online, the user is blessed instead, so the coin never
                // fails for lack of a target.
                if (lucky == null) lucky = self;
                // Three effects are applied: two last 1200 ticks (60 seconds) at amplifier 1, and
                // one lasts 600 ticks (30 seconds) at amplifier 0.
                lucky.method_6092(new class_1293(class_1294.field_5904, 1200, 1));
                lucky.method_6092(new class_1293(class_1294.field_5924, 600, 0));
                lucky.method_6092(new class_1293(class_1294.field_5898, 1200, 1));
                DalvaRel.broadcast(server, class_2561.method_43470("🪙 ").method_10852(self.method_5476())
                        .method_10852(class_2561.method_43470(" flipped the Chaos Coin... "))
                        .method_10852(lucky.method_5476()).method_10852(class_2561.method_43470(" got BLESSED!"))
                        .method_27692(class_124.field_1065));
            }
            // The coin is never used up. A 60-tick cooldown, 3 seconds, is set on the held stack
            // after either outcome.
            user.method_7357().method_62835(user.method_5998(hand), 60);
            return class_1269.field_5812;
        }
    }

    /** Recolors a player's dyeable armor and gives them a status effect. */
    public static class PrankDyeItem extends class_1792 {
        /**
         * Carries no state; each use is handled by zap.
         */
        public PrankDyeItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // The world is taken from the user, since this path has no world argument. The client
            // side reports success and does nothing.
            if (user.method_73183().method_8608()) return class_1269.field_5812;
            // Only players can be pranked; using the dye on any other entity passes, so the
            // default interaction can still happen.
            if (!(entity instanceof class_3222 victim)) return class_1269.field_5811;
            if (!(user instanceof class_3222 self)) return class_1269.field_5811;
            // The stack the player right-clicked with is passed on, so zap decrements that exact
            // stack.
            return zap(self, victim, stack);
        }

        /** Use it in the air to prank a picked victim. */
        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            // The victim comes from DalvaRel.pickVictim, and the stack is the one in the used
            // hand.
            return zap(self, DalvaRel.pickVictim(self), user.method_5998(hand));
        }

        /**
         * Applies one effect for 1200 ticks, recolors the victim's dyeable armor, plays a sound,
         * broadcasts, and then uses up one dye from the given stack.
         */
        private static class_1269 zap(class_3222 self, class_3222 victim, class_1799 stack) {
            // The server is taken from the victim, so the broadcast reaches the victim's server
            // even on the air-use path.
            MinecraftServer server = DalvaRel.serverOf(victim);
            victim.method_6092(new class_1293(class_1294.field_5912, 1200, 0));
            // Recolor any dyeable armor they're wearing
            final var slots = new class_1304[]{
                    class_1304.field_6169, class_1304.field_6174,
                    class_1304.field_6172, class_1304.field_6166};
            // Only the four listed equipment slots are checked; hands are never recolored.
            for (var slot : slots) {
                class_1799 armor = victim.method_6118(slot);
                // Empty slots and armor without the dyeable tag are skipped, so other armor keeps
                // its look.
                if (!armor.method_7960() && armor.method_31573(class_3489.field_48803)) {
                    // The color is drawn from the victim's own random source as nextInt(16777215),
                    // so it lies between 0 and 16777214; each armor piece draws its own color.
                    armor.method_57379(class_9334.field_49644,
                            new class_9282(victim.method_59922().method_43048(16777215)));
                }
            }
            victim.method_51469().method_8396(null, victim.method_24515(), class_3417.field_14839, class_3419.field_15248, 1.0F, 1.4F);
            DalvaRel.broadcast(server, class_2561.method_43470("✨ ").method_10852(victim.method_5476())
                    .method_10852(class_2561.method_43470(" looks FABULOUS now!")).method_27692(class_124.field_1076));
            // The dye is used up after the prank, unless the user is in creative mode.
            if (!self.method_68878()) stack.method_7934(1);
            return class_1269.field_5812;
        }
    }

    /** Use on a player to swap positions. */
    public static class SwapWandItem extends class_1792 {
        /**
         * Carries no state; swaps are done by doSwap.
         */
        public SwapWandItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // Server-only; only a player targeting another player swaps, and everything else
            // passes.
            if (user.method_73183().method_8608()) return class_1269.field_5812;
            if (!(entity instanceof class_3222 victim)) return class_1269.field_5811;
            if (!(user instanceof class_3222 self)) return class_1269.field_5811;
            doSwap(self, victim);
            // Cooldown of 200 ticks, 10 seconds, on the stack used to click the victim.
            user.method_7357().method_62835(stack, 200);
            return class_1269.field_5812;
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            MinecraftServer server = DalvaRel.serverOf(self);
            // The air use picks a random other online player rather than DalvaRel.pickVictim.
            class_3222 victim = DalvaRel.randomOtherPlayer(server, self);
            // Alone on the server, the user gets an action-bar message and no cooldown is set,
            // because the method returns before that line.
            if (victim == null) {
                self.method_7353(class_2561.method_43470("Nobody to swap with.")
                        .method_27692(class_124.field_1080), true);
                return class_1269.field_5811;
            }
            doSwap(self, victim);
            user.method_7357().method_62835(user.method_5998(hand), 200);
            return class_1269.field_5812;
        }

        private static void doSwap(class_3222 a, class_3222 b) {
            // Each player's world is read before any teleport, so a swap across dimensions still
            // sends each player to the other's world.
            class_3218 wa = a.method_51469(); class_3218 wb = b.method_51469();
            // a's position, yaw and pitch are saved first, because teleporting a overwrites them
            // before b can be sent there.
            double ax = a.method_23317(), ay = a.method_23318(), az = a.method_23321(); float ayaw = a.method_36454(), apitch = a.method_36455();
            // An empty flag set makes all the coordinates absolute; a takes b's exact position,
            // yaw and pitch.
            a.method_48105(wb, b.method_23317(), b.method_23318(), b.method_23321(), Set.of(),
                    b.method_36454(), b.method_36455(), true);
            // b goes to a's saved values in a's old world.
            b.method_48105(wa, ax, ay, az, Set.of(), ayaw, apitch, true);
            // This sound plays at a's old block position, which is now where b stands.
            wa.method_8396(null, class_2338.method_49637(ax, ay, az), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
            // a already stands at b's old spot, so a.method_24515() gives that position for the
            // sound in b's old world.
            wb.method_8396(null, a.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
            MinecraftServer server = DalvaRel.serverOf(a);
            DalvaRel.broadcast(server, class_2561.method_43470("🔄 ").method_10852(a.method_5476())
                    .method_10852(class_2561.method_43470(" swapped places with ")).method_10852(b.method_5476()).method_10852(class_2561.method_43470("!"))
                    .method_27692(class_124.field_1075));
        }
    }

    /** Fake diamonds crumble into another item after 1200 inventory ticks. */
    public static class FakeDiamondItem extends class_1792 {
        /**
         * All state lives on the stack, in its custom data component, so this item class keeps no
         * fields.
         */
        public FakeDiamondItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public void method_7888(class_1799 stack, class_3218 level, class_1297 entity, @Nullable class_1304 slot) {
            // Only server players age the diamond; any other holder leaves the counter as it is.
            if (!(entity instanceof class_3222 player)) return;
            // Use a custom data component on the stack to count held ticks
            class_9279 data = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = data.method_57461();
            // The counter goes up by one on each inventory tick. A stack whose stored cc_age is
            // 1199 reaches 1200 here and crumbles, so a new diamond lasts 1200 ticks, about 60
            // seconds.
            int age = tag.method_68083("cc_age", 0) + 1;
            // Below 1200, the new count is written back into the component, since the change must
            // be stored on the stack itself to survive to the next tick.
            if (age < 1200) { tag.method_10569("cc_age", age); stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag)); return; }
            // Time's up — tragedy
            class_1661 inv = player.method_31548();
            // The inventory is searched by object identity for this exact stack, so an equal
            // diamond in another slot is not replaced by mistake.
            for (int i = 0; i < inv.method_5439(); i++) {
                if (inv.method_5438(i) == stack) {
                    // The replacement keeps the same count, so a stack of 5 fake diamonds becomes
                    // 5 of the other item.
                    inv.method_5447(i, new class_1799(class_1802.field_8110, stack.method_7947()));
                    break;
                }
            }
            level.method_8396(null, player.method_24515(), class_3417.field_15081, class_3419.field_15248, 1.0F, 0.8F);
            player.method_7353(class_2561.method_43470("Your diamond just... crumbled? It was FAKE.")
                    .method_27692(class_124.field_1061), false);
        }
    }

    /** Lifts the victim off the ground for a moment. */
    public static class GravityCharmItem extends class_1792 {
        /**
         * Carries no state; both use paths lead to zap.
         */
        public GravityCharmItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // Server-only; it applies only when a player uses the charm on another player.
            if (user.method_73183().method_8608()) return class_1269.field_5812;
            if (!(entity instanceof class_3222 victim)) return class_1269.field_5811;
            if (!(user instanceof class_3222 self)) return class_1269.field_5811;
            return zap(self, victim, stack);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            // The air use targets DalvaRel.pickVictim with the stack from the used hand.
            return zap(self, DalvaRel.pickVictim(self), user.method_5998(hand));
        }

        private static class_1269 zap(class_3222 self, class_3222 victim, class_1799 stack) {
            // Two effects: one for 80 ticks at amplifier 1, and one for 300 ticks at amplifier 0.
            victim.method_6092(new class_1293(class_1294.field_5902, 80, 1));
            victim.method_6092(new class_1293(class_1294.field_5906, 300, 0));
            victim.method_51469().method_8396(null, victim.method_24515(), class_3417.field_14813, class_3419.field_15248, 1.0F, 1.2F);
            // The victim gets the message in chat, not on the action bar, because the second
            // argument is false.
            victim.method_7353(class_2561.method_43470("Gravity has abandoned you.").method_27692(class_124.field_1075), false);
            // The charm is not used up. The 300-tick cooldown goes on the user's stack, not on the
            // victim.
            self.method_7357().method_62835(stack, 300);
            return class_1269.field_5812;
        }
    }

    /** Marks the victim for the copycat effect for the next 1200 server ticks. */
    public static class CopycatCharmItem extends class_1792 {
        /**
         * Carries no state; the mark is stored in DalvaRel.COPYCAT_UNTIL.
         */
        public CopycatCharmItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // Server-only; only a player used on another player triggers it.
            if (user.method_73183().method_8608()) return class_1269.field_5812;
            if (!(entity instanceof class_3222 victim)) return class_1269.field_5811;
            if (!(user instanceof class_3222 self)) return class_1269.field_5811;
            return zap(self, victim, stack);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            // The air use marks DalvaRel.pickVictim's choice.
            return zap(self, DalvaRel.pickVictim(self), user.method_5998(hand));
        }

        /**
         * The charm is never used up; each use only refreshes the mark and starts a 600-tick
         * cooldown.
         */
        private static class_1269 zap(class_3222 self, class_3222 victim, class_1799 stack) {
            MinecraftServer server = DalvaRel.serverOf(self);
            // Stores an expiry as the server tick count plus 1200. Used at tick 5000, for example,
            // the mark lasts until tick 6200. A second use replaces the old expiry rather than
            // adding to it.
            DalvaRel.COPYCAT_UNTIL.put(victim.method_5667(), server.method_3780() + 1200L);
            // Only the user sees this confirmation, on the action bar; the victim is not told.
            self.method_7353(class_2561.method_43470("🦜 ").method_10852(victim.method_5476())
                    .method_10852(class_2561.method_43470(" will now hear their own words..."))
                    .method_27692(class_124.field_1060), true);
            self.method_7357().method_62835(stack, 600);
            return class_1269.field_5812;
        }
    }

    /**
     * Spawns a loot chest on the surface 300 to 800 blocks from the user, announces its
     * coordinates to the whole server, and uses up the map.
     */
    public static class TreasureMapItem extends class_1792 {
        public TreasureMapItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            // The cast to the server world below is valid only because the client side returns
            // here.
            if (level.method_8608()) return class_1269.field_5812;
            class_3218 sw = (class_3218) level;
            MinecraftServer server = sw.method_8503();
            class_5819 random = sw.method_8409();

            // Pick a random spot 300 to 800 blocks away from the user
            double angle = random.method_43058() * Math.PI * 2;
            // The distance is uniform between 300 and 800 blocks.
            double dist = 300 + random.method_43058() * 500;
            // With angle 0 and distance 300, x becomes the user's x plus 300 and z stays at the
            // user's z. The int casts round toward zero.
            int x = (int) (user.method_23317() + Math.cos(angle) * dist);
            int z = (int) (user.method_23321() + Math.sin(angle) * dist);

            // Load the chunk, then find the topmost surface position there
            sw.method_8402(x >> 4, z >> 4, class_2806.field_12803, true);
            // The heightmap gives the top position for that column; y = 0 in the query is only a
            // placeholder for the column.
            class_2338 top = sw.method_8598(class_2902.class_2903.field_13203, new class_2338(x, 0, z));

            // A chest is placed at that position with flag 3, so neighbors are updated and clients
            // are told of the change.
            sw.method_8652(top, class_2246.field_10034.method_9564(), 3);
            // The loot table is set only if the block entity there really is a chest. Its seed
            // comes from the world's random source, so each map rolls its own contents.
            if (sw.method_8321(top) instanceof class_2595 chest) {
                chest.method_54867(class_39.field_251, random.method_43055());
            }

            // The coordinates are sent to every player, so anyone online can race the user to the
            // chest.
            DalvaRel.broadcast(server, class_2561.method_43470("📦 TREASURE has appeared at ")
                    .method_10852(class_2561.method_43470(top.method_10263() + ", " + top.method_10264() + ", " + top.method_10260())
                            .method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470(" — first come, first served!"))
                    .method_27692(class_124.field_1065));

            level.method_8396(null, user.method_24515(), class_3417.field_15195, class_3419.field_15248, 1.0F, 1.0F);
            // The map is used up after the chest is placed, unless the user is in creative mode.
            if (!user.method_68878()) user.method_5998(hand).method_7934(1);
            return class_1269.field_5812;
        }
    }

    /**
     * Makes chat show five fake advancement messages about a victim, spread over six seconds.
     */
    public static class AdvancementSpammerItem extends class_1792 {
        /**
         * Fake advancement names; each of the five messages draws one at random, so repeats within
         * one use are possible.
         */
        private static final String[] FAKE_ADVANCEMENTS = {
                "Slept for 0.2 Seconds",
                "Punched a Sheep (It Remembers)",
                "Dirt Connoisseur",
                "Died to a Baby Zombie",
                "Walked in a Circle 100 Times",
                "Ate Rotten Flesh On Purpose",
                "Lost the House Again",
        };

        public AdvancementSpammerItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // Server-only; only a player used on another player triggers it.
            if (user.method_73183().method_8608()) return class_1269.field_5812;
            if (!(entity instanceof class_3222 victim)) return class_1269.field_5811;
            if (!(user instanceof class_3222 self)) return class_1269.field_5811;
            return zap(self, victim, stack);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            // The air use targets DalvaRel.pickVictim.
            return zap(self, DalvaRel.pickVictim(self), user.method_5998(hand));
        }

        private static class_1269 zap(class_3222 self, class_3222 victim, class_1799 stack) {
            MinecraftServer server = DalvaRel.serverOf(victim);
            // The victim's random source picks the titles.
            class_5819 random = victim.method_59922();
            // Five messages go out with delays i × 30 ticks: at 0, 30, 60, 90 and 120 ticks, the
            // last about 6 seconds after use.
            for (int i = 0; i < 5; i++) {
                // The title is chosen now, inside the loop, so each scheduled message is fixed
                // when it is queued.
                String name = FAKE_ADVANCEMENTS[random.method_43048(FAKE_ADVANCEMENTS.length)];
                final int delay = i * 30;
                // The vanilla advancement translation key is used, so the message has the same
                // layout as a real advancement announcement.
                Scheduler.in(server, delay, () -> DalvaRel.broadcast(server,
                        class_2561.method_43469("chat.type.advancement.task", victim.method_5476(),
                                class_2561.method_43470("[" + name + "]").method_27692(class_124.field_1060))));
            }
            // The item is not used up; only a cooldown of 1200 ticks, one minute, limits it.
            self.method_7357().method_62835(stack, 20 * 60); // 1 min
            return class_1269.field_5812;
        }
    }

    /** Starts a Null encounter for a picked victim. */
    public static class NullsEyeItem extends class_1792 {
        /**
         * Carries no state; each use hands a victim to NullEntity.beginEncounter.
         */
        public NullsEyeItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            // Server-only; the picked victim may be the user or another player, depending on
            // DalvaRel.pickVictim.
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            class_3222 victim = DalvaRel.pickVictim(self);
            NullEntity.beginEncounter(victim);
            // Only the user sees this line, on the action bar.
            self.method_7353(class_2561.method_43470("Null now watches ").method_27692(class_124.field_1063)
                    .method_10852(victim.method_5476()).method_10852(class_2561.method_43470("...")), true);
            // The cooldown is set on the stack before the decrement, so the 100-tick cooldown
            // applies even when this use leaves the stack smaller.
            self.method_7357().method_62835(user.method_5998(hand), 100);
            if (!user.method_68878()) user.method_5998(hand).method_7934(1);
            return class_1269.field_5812;
        }
    }

    /** Eight spooky events for the victim, one every 300 ticks. */
    public static class HauntCharmItem extends class_1792 {
        /**
         * Lines that case 3 below can show; one is drawn at random on each chat event.
         */
        private static final String[] WHISPERS = {
                "behind you", "i see you", "dig down", "hello", "don't turn around",
                "you shouldn't have built here", "it's warmer below",
        };

        /**
         * Carries no state; the haunting lives in the scheduled tasks.
         */
        public HauntCharmItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            class_3222 victim = DalvaRel.pickVictim(self);
            MinecraftServer server = DalvaRel.serverOf(self);
            // Only the UUID is captured, so each event finds the victim again and quietly skips if
            // they are offline at that moment.
            UUID uuid = victim.method_5667();
            // Eight tasks run at 300, 600, and so on up to 2400 ticks, one every 15 seconds for 2
            // minutes.
            for (int i = 1; i <= 8; i++) {
                Scheduler.in(server, i * 300, () -> {
                    class_3222 p = server.method_3760().method_14602(uuid);
                    if (p == null) return;
                    class_5819 random = p.method_59922();
                    // nextInt(4) gives 0 to 3, so each of the four cases is equally likely for
                    // every event.
                    switch (random.method_43048(4)) {
                        case 0:
                            // Sounds go through DalvaRel.soundFor to the victim alone, with a
                            // different volume and pitch for each case.
                            DalvaRel.soundFor(p, class_3417.field_14564, 0.9F, 0.8F);
                            break;
                        case 1:
                            DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_14967), 0.7F, 0.7F);
                            break;
                        case 2:
                            DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_15054), 0.5F, 0.5F);
                            break;
                        case 3:
                            // The whisper is sent in chat under a Null name prefix, only to the
                            // victim.
                            p.method_7353(class_2561.method_43470("<Null> "
                                    + WHISPERS[random.method_43048(WHISPERS.length)]), false);
                            break;
                        default:
                            break;
                    }
                });
            }
            self.method_7353(class_2561.method_43470("The haunting begins...").method_27692(class_124.field_1063), true);
            // The 2400-tick cooldown equals the last event's delay, so a new haunting cannot start
            // before the current one ends.
            self.method_7357().method_62835(user.method_5998(hand), 2400);
            return class_1269.field_5812;
        }
    }

    /** Points at the nearest Null, or else the nearest possessed animal. */
    public static class NullCompassItem extends class_1792 {
        /**
         * Carries no state; the target is written into the stack's tracking component.
         */
        public NullCompassItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public void method_7888(class_1799 stack, class_3218 level, class_1297 entity, @Nullable class_1304 slot) {
            // Only update once per second
            if (level.method_75260() % 20L != 0L || !(entity instanceof class_3222 holder)) return;
            // target and best track the closest match, using squared distance, so no square roots
            // are needed just to compare.
            class_1297 target = null;
            double best = Double.MAX_VALUE;
            // First pass: NullEntity instances within the player's box grown by 256 blocks on each
            // side.
            for (NullEntity n : level.method_18467(NullEntity.class, holder.method_5829().method_1014(256.0))) {
                double d = holder.method_5858(n);
                if (d < best) {
                    best = d;
                    target = n;
                }
            }
            // The animal search runs only when no Null was found. best is then still
            // Double.MAX_VALUE, so the first possessed animal always takes the lead.
            if (target == null) {
                // Second pass: animals within 128 blocks whose UUID PossessedAnimals.isPossessed
                // reports as possessed.
                for (class_1429 e : level.method_8390(class_1429.class, holder.method_5829().method_1014(128.0),
                        animal -> PossessedAnimals.isPossessed(animal.method_5667()))) {
                    double d = holder.method_5858(e);
                    if (d < best) {
                        best = d;
                        target = e;
                    }
                }
            }
            // With no target, the tracking component is removed, so the compass no longer points
            // at the last target it had.
            if (target == null) {
                stack.method_57381(class_9334.field_49614);
                return;
            }
            // The target's current block position in the holder's world is stored, so the compass
            // follows the target as it moves, updating once per second.
            stack.method_57379(class_9334.field_49614,
                    new class_9291(Optional.of(class_4208.method_19443(level.method_27983(), target.method_24515())), false));
        }
    }

    /** Shows a random cryptic line to the reader. */
    public static class TornPageItem extends class_1792 {
        /**
         * Lines the page can show, one chosen at random on each read.
         */
        private static final String[] LINES = {
                "...it watches the one who digs deepest...",
                "...do not let it learn your name...",
                "...the cattle remember what they saw...",
                "...it was here before the bedrock...",
                "...the water is its oldest home...",
                "...it counts the sleeping...",
        };

        public TornPageItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            // Server-only, so only the reader sees the line and hears the sound, through
            // DalvaRel.soundFor.
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            self.method_7353(class_2561.method_43470(LINES[self.method_59922().method_43048(LINES.length)])
                    .method_27695(new class_124[]{class_124.field_1063, class_124.field_1056}), false);
            DalvaRel.soundFor(self, class_3417.field_14564, 0.8F, 0.6F);
            // The page is never used up; a 60-tick cooldown, 3 seconds, limits rereading.
            self.method_7357().method_62835(user.method_5998(hand), 60);
            return class_1269.field_5812;
        }
    }

    /**
     * Launches the user along their view direction with a velocity packet and adds a short effect.
     */
    public static class GrapplingHookItem extends class_1792 {
        public GrapplingHookItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            // The look vector has a length of 1; scaling it by 2.2 sets the launch speed.
            class_243 look = self.method_5828(1.0F);
            // An extra 0.35 upward keeps a flat look from grazing the ground. Looking straight
            // along +z gives (0, 0.35, 2.2).
            class_243 vel = new class_243(look.field_1352 * 2.2, look.field_1351 * 2.2 + 0.35, look.field_1350 * 2.2);
            // Velocity has to be sent to the client, which moves the player
            self.field_13987.method_14364(new class_2743(self.method_5628(), vel));
            // The effect lasts 80 ticks at amplifier 0, and the two false flags hide its ambient
            // style and particles.
            self.method_6092(new class_1293(class_1294.field_5906, 80, 0, false, false));
            level.method_8396(null, self.method_24515(), class_3417.field_14596, class_3419.field_15248, 1.0F, 0.6F);
            // Cooldown of 50 ticks, 2.5 seconds, on the held stack.
            self.method_7357().method_62835(user.method_5998(hand), 50);
            return class_1269.field_5812;
        }
    }

    /**
     * On a hit used on any living entity, deals extra damage, slows it, knocks it back, plays a
     * sound and sets a cooldown.
     */
    public static class CrabClawItem extends class_1792 {
        public CrabClawItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // Acts only on the server and only for a player user; otherwise it falls through to
            // the pass at the end.
            if (!user.method_73183().method_8608() && user instanceof class_3222 self) {
                class_3218 sw = (class_3218) user.method_73183();
                // 4.0 extra damage, sourced as a player attack from the user, so the hit counts as
                // theirs.
                entity.method_64397(sw, sw.method_48963().method_48802(self), 4.0F);
                // The effect lasts 200 ticks, 10 seconds, at amplifier 1.
                entity.method_6092(new class_1293(class_1294.field_5909, 200, 1));
                // The direction from the user to the target is normalized; vertical distance is
                // part of it, but only the x and z parts are used below.
                class_243 away = entity.method_73189().method_1020(self.method_73189()).method_1029();
                // Player victims get the knockback as a velocity packet, since their client
                // controls their movement.
                if (entity instanceof class_3222 victim) {
                    victim.field_13987.method_14364(new class_2743(victim.method_5628(),
                            new class_243(away.field_1352 * 1.8, 0.6, away.field_1350 * 1.8)));
                    victim.method_7353(class_2561.method_43470("67!")
                            .method_27695(new class_124[]{class_124.field_1065, class_124.field_1067}), false);
                } else {
                    // Other entities get their velocity set directly. Either way the push is 1.8
                    // times the horizontal direction, with a fixed upward 0.6.
                    entity.method_18800(away.field_1352 * 1.8, 0.6, away.field_1350 * 1.8);
                }
                sw.method_8396(null, entity.method_24515(), class_3417.field_14786, class_3419.field_15248, 1.3F, 1.6F);
                // Cooldown of 80 ticks, 4 seconds; the claw takes no durability here.
                self.method_7357().method_62835(stack, 80);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
    }

    /** Sends every crab near the picked victim after them. */
    public static class Horn67Item extends class_1792 {
        /**
         * Carries no state; each use rallies crabs around the picked victim.
         */
        public Horn67Item(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            class_3222 victim = DalvaRel.pickVictim(self);
            // Crabs are searched in the victim's world, which may differ from the user's.
            class_3218 sw = victim.method_51469();
            MinecraftServer server = DalvaRel.serverOf(self);
            // The horn sound plays at the user's position in the user's world, loud at 3.0 so it
            // carries.
            self.method_51469().method_60511(null, self.method_23317(), self.method_23318(), self.method_23321(),
                    class_3417.field_17266, class_3419.field_15248, 3.0F, 0.9F);
            DalvaRel.broadcast(server, class_2561.method_43470("67.")
                    .method_27695(new class_124[]{class_124.field_1065, class_124.field_1067}));
            int rallied = 0;
            // Every crab within a box 48 blocks out from the victim in each direction is told to
            // hunt the victim's UUID.
            for (CrabEntity crab : sw.method_18467(CrabEntity.class, victim.method_5829().method_1014(48.0))) {
                crab.hunt(victim.method_5667());
                rallied++;
            }
            // The count tells the user on the action bar how many crabs took the order, including
            // zero.
            self.method_7353(class_2561.method_43470(rallied + " crab(s) answered the call.")
                    .method_27692(class_124.field_1065), true);
            // Cooldown of 200 ticks, 10 seconds; the horn is never used up.
            self.method_7357().method_62835(user.method_5998(hand), 200);
            return class_1269.field_5812;
        }
    }

    /**
     * Gives the victim a scoreboard team whose prefix is a random nickname, announces it, and
     * removes them from that team an hour later.
     */
    public static class NicknameScrollItem extends class_1792 {
        /**
         * Each entry ends with a space, so the prefix stays apart from the player name.
         */
        private static final String[] NICKNAMES = {
                "Stinky ", "Baby ", "Lord Farquaad ", "Certified Noob ",
                "Gravel Enjoyer ", "Creeper Magnet ", "Professional Faller ", "Chicken ",
        };

        public NicknameScrollItem(class_1792.class_1793 properties) { super(properties); }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // Server-only; only a player used on another player triggers it.
            if (user.method_73183().method_8608()) return class_1269.field_5812;
            if (!(entity instanceof class_3222 victim)) return class_1269.field_5811;
            if (!(user instanceof class_3222 self)) return class_1269.field_5811;
            return zap(self, victim, stack);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
            if (level.method_8608()) return class_1269.field_5812;
            class_3222 self = (class_3222) user;
            // The air use targets DalvaRel.pickVictim.
            return zap(self, DalvaRel.pickVictim(self), user.method_5998(hand));
        }

        private static class_1269 zap(class_3222 self, class_3222 victim, class_1799 stack) {
            MinecraftServer server = DalvaRel.serverOf(victim);
            // The server scoreboard is shared, so the team made here is visible to every player
            // and persists like any other team.
            class_2995 sb = server.method_3845();
            // Create or get a team for this player
            String teamName = "cc_" + victim.method_5667().toString().substring(0, 8);
            class_268 team = sb.method_1153(teamName);
            // If no team has that name yet, one is created; a later scroll on the same victim
            // reuses the team and only replaces its prefix.
            if (team == null) team = sb.method_1171(teamName);
            String nick = NICKNAMES[victim.method_59922().method_43048(NICKNAMES.length)];
            class_2561 prefix = class_2561.method_43470(nick).method_27692(class_124.field_1076);
            // Setting the prefix overwrites any earlier nickname on this team.
            team.method_1138(prefix);
            // The victim's name is added to the team by name, not by UUID.
            sb.method_1172(victim.method_5820(), team);

            DalvaRel.broadcast(server, class_2561.method_43470("📜 ").method_10852(victim.method_5476())
                    .method_10852(class_2561.method_43470(" shall henceforth be known as \"" + nick))
                    .method_10852(class_2561.method_43470(victim.method_5820()))
                    .method_10852(class_2561.method_43470("\""))
                    .method_27692(class_124.field_1076));

            // 60 minutes later, clear the nickname.
            class_268 finalTeam = team;
            // The name is captured now. The removal after 72000 ticks (20 × 60 × 60) runs with it
            // even if the victim is offline then, and only while the name is still on that team
            // under this scroll's prefix, so a later scroll's nickname keeps its own hour.
            String victimName = victim.method_5820();
            // The prefix check compares references with ==, not text, so only the exact Text
            // object this call set counts as unchanged.
            Scheduler.in(server, 20 * 60 * 60, () -> { if (sb.method_1164(victimName) == finalTeam && finalTeam.method_1144() == prefix) sb.method_1157(victimName, finalTeam); });

            // The scroll is used up after the nickname is set, unless the user is in creative
            // mode.
            if (!self.method_68878()) stack.method_7934(1);
            return class_1269.field_5812;
        }
    }
}
