package com.dalvarel;

import net.minecraft.class_10255;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1477;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_5134;

/**
 * Kraken — a deep-water siege beast. It drags prey beneath the surface,
 * smothers a nearby diver in an ink cloud, and shatters boats with
 * crushing bites.
 */
public class KrakenEntity extends class_1477 {
	/**
	 * Cooldowns are in ticks and count down by one per server tick. Zero means ready.
	 */
	private int biteCd = 0;
	private int grabCd = 0;
	private int inkCd = 0;

	public KrakenEntity(class_1299<? extends class_1477> type, class_1937 level) {
		super(type, level);
		// Scale, health and knockback resistance are set once at construction.
		var scale = method_5996(class_5134.field_47760);
		if (scale != null) scale.method_6192(7.0);
		var hp = method_5996(class_5134.field_23716);
		if (hp != null) {
			hp.method_6192(200.0);
			// Current health is set after the maximum, so 200 is not held to the old maximum.
			method_6033(200f);
		}
		var kb = method_5996(class_5134.field_23718);
		if (kb != null) kb.method_6192(1.0);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (method_73183().method_8608()) return;
		class_3218 level = (class_3218) method_73183();
		if (biteCd > 0) biteCd--;
		if (grabCd > 0) grabCd--;
		if (inkCd > 0) inkCd--;

		// Stay below the surface.
		if (method_5799()) {
			// Checks the block just above the top of the hitbox. If that is not water, it adds a
			// downward push of 0.18.
			class_2338 above = class_2338.method_49637(method_23317(), method_5829().field_1325 + 1, method_23321());
			if (!level.method_8316(above).method_15767(class_3486.field_15517)) {
				method_18799(method_18798().method_1031(0, -0.18, 0));
			}
		}

		// Find prey: the boat they ride, or the diver themselves.
		class_1657 prey = WaterBeasts.nearestPrey(level, this, 32, true);
		if (prey == null) {
			// Lost them — sink back to depth.
			if (method_5799()) method_18799(method_18798().method_1021(0.9).method_1031(0, -0.02, 0));
			return;
		}
		// A boat rider is attacked through the boat. A player on land is ignored.
		class_1297 target = prey.method_5854() instanceof class_10255 boat ? boat
				: (prey.method_5799() ? prey : null);
		if (target == null) return;
		// Propel toward the target — it swims instead of hovering.
		if (field_6012 % 2 == 0 && method_5799()) {
			class_243 dir = target.method_73189().method_1020(method_73189()).method_1029();
			method_18799(method_18798().method_1021(0.5).method_1019(dir.method_1021(0.4)));
		}
		double dist = Math.sqrt(method_5858(target));

		// === ABYSSAL GRAB — drags a diver toward it and down ===
		if (grabCd == 0 && target == prey && dist > 5 && dist < 16 && prey instanceof class_3222 sp) {
			grabCd = 60;
			class_243 pull = method_73189().method_1020(sp.method_73189());
			// The velocity is sent to the player's client: 0.8 horizontally toward the kraken and
			// 1.1 downward.
			sp.field_13987.method_14364(new class_2743(sp.method_5628(),
					new class_243(pull.field_1352, 0, pull.field_1350).method_1029().method_1021(0.8).method_1031(0, -1.1, 0)));
			level.method_8396(null, method_24515(), class_3417.field_15121,
					class_3419.field_15251, 2.0F, 0.3F);
		}

		// === INK CLOUD — clouds the vision of a diver that gets too close ===
		if (inkCd == 0 && dist < 8 && prey instanceof class_3222 sp) {
			inkCd = 160;
			level.method_65096(class_2398.field_11233,
					method_23317(), method_23323(0.5), method_23321(), 220, 3.5, 3.5, 3.5, 0.08);
			sp.method_6092(new class_1293(class_1294.field_5919, 100, 0));
			sp.method_6092(new class_1293(class_1294.field_38092, 120, 0));
			level.method_8396(null, method_24515(), class_3417.field_15121, class_3419.field_15251, 2.5F, 0.4F);
		}

		// === CRUSHING BITE — boats scatter, swimmers get mauled ===
		double reach = method_17681() * 0.6 + 2.0;
		if (biteCd == 0 && method_5858(target) < reach * reach) {
			biteCd = 35;
			level.method_8396(null, method_24515(), class_3417.field_14733,
					class_3419.field_15251, 2.5F, 0.3F);
			if (target instanceof class_10255 boat) {
				// Boats take 80 damage and everything else takes 12, once every 35 ticks.
				boat.method_64397(level, level.method_48963().method_48812(this), 80F);
			} else {
				target.method_64397(level, level.method_48963().method_48812(this), 12F);
			}
		}
	}
}
