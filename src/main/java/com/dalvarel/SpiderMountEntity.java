package com.dalvarel;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5134;

/**
 * The Spider Mount: a spider that can be ridden by a player. It climbs walls under its rider
 * and moves faster than its base speed while ridden.
 */
public class SpiderMountEntity extends class_1628 {
    public SpiderMountEntity(class_1299<? extends class_1628> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Lower numbers take precedence in the goal selectors.
     */
    protected void method_5959() {
        // Wanders around and hunts hostile mobs
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(4, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1588.class, true));
    }

    /** Never attacks players or other spiders. */
    @Override
    public boolean method_18395(class_1309 target) {
        // Players and spiders are refused before the inherited checks run.
        if (target instanceof class_1657 || target instanceof class_1628) return false;
        return super.method_18395(target);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // While ridden, climbs whatever wall it runs into
        if (!this.method_73183().method_8608() && this.method_5642() != null && this.field_5976) {
            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, 0.25, v.field_1350);
        }
    }

    @Override
    public class_1309 method_5642() {
        // A riding player steers
        return this.method_31483() instanceof class_1657 p ? p : super.method_5642();
    }

    @Override
    protected void method_49481(class_1657 player, class_243 travel) {
        super.method_49481(player, travel);
        // Yaw follows the rider, pitch is half of theirs. Both body fields are copied from the yaw
        // so the body faces where the rider looks.
        this.method_5710(player.method_36454(), player.method_36455() * 0.5f);
        this.field_6283 = this.field_6241 = this.method_36454();
    }

    protected class_243 method_49482(class_1657 player, class_243 input) {
        // Sideways input is halved, forward input is passed through, and vertical input is always
        // 0.
        return new class_243(player.field_6212 * 0.5, 0, player.field_6250);
    }

    protected float method_49485(class_1657 player) {
        // Ridden speed is the attribute times 1.35, e.g. 0.3 becomes 0.405.
        return (float) this.method_45325(class_5134.field_23719) * 1.35f;
    }
}
