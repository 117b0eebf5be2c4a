// Stand-in for Minecraft's EntityModelLayers (class_5602): the vanilla layers, each with a plain part layout (head, body, limbs) of our own.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5602 {
    public static final class_5601 field_27577 = layer("player"); // PLAYER
    public static final class_5601 field_27599 = layer("skeleton"); // SKELETON
    public static final class_5601 field_27698 = layer("cow"); // COW
    public static final class_5601 CHICKEN = layer("chicken");
    public static final class_5601 PIG = layer("pig");
    public static final class_5601 SHEEP = layer("sheep");
    public static final class_5601 VILLAGER = layer("villager");
    public static final class_5601 SPIDER = layer("spider");
    public static final class_5601 ZOMBIE = layer("zombie");
    public static final class_5601 ARROW = layer("arrow");

    private static class_5601 layer(String path) { return new class_5601(class_2960.method_60655("minecraft", path), "main"); }

    /** The game's own model definitions, by layer (the client bakes mods' layers alongside these). */
    public static Map<class_5601, class_5607> vanillaModels() {
        Map<class_5601, class_5607> m = new LinkedHashMap<>();
        // The player is a plain biped here, with no hat, jacket, sleeve or pant parts as in the
        // game's player model, so looking those names up throws NoSuchElementException.
        m.put(field_27577, biped(4));
        m.put(field_27599, biped(2));
        m.put(ZOMBIE, biped(4));
        m.put(field_27698, quadruped(12));
        m.put(SHEEP, quadruped(12));
        m.put(PIG, quadruped(6));
        // The chicken is head, body, legs and wings only; the game's chicken model also has
        // separate beak and wattle parts.
        class_5609 d = new class_5609();
        class_5610 r = d.method_32111();
        part(r, "head", 0, 0, -2, -6, -2, 4, 6, 3, class_5603.method_32090(0, 15, -4));
        part(r, "body", 0, 9, -3, -4, -3, 6, 8, 6, class_5603.method_32091(0, 16, 0, (float) Math.PI / 2, 0, 0));
        part(r, "right_leg", 26, 0, -1, 0, -3, 3, 5, 3, class_5603.method_32090(-2, 19, 1));
        part(r, "left_leg", 26, 0, -1, 0, -3, 3, 5, 3, class_5603.method_32090(1, 19, 1));
        part(r, "right_wing", 24, 13, 0, 0, -3, 1, 4, 6, class_5603.method_32090(-4, 13, 0));
        part(r, "left_wing", 24, 13, -1, 0, -3, 1, 4, 6, class_5603.method_32090(4, 13, 0));
        m.put(CHICKEN, class_5607.method_32110(d, 64, 32));
        d = new class_5609();
        r = d.method_32111();
        part(r, "head", 0, 0, -4, -10, -4, 8, 10, 8, class_5603.field_27701);
        part(r, "body", 16, 20, -4, 0, -3, 8, 12, 6, class_5603.field_27701);
        part(r, "arms", 40, 38, -8, -2, -2, 16, 4, 4, class_5603.method_32091(0, 3, -1, -0.75F, 0, 0));
        part(r, "right_leg", 0, 22, -2, 0, -2, 4, 12, 4, class_5603.method_32090(-2, 12, 0));
        part(r, "left_leg", 0, 22, -2, 0, -2, 4, 12, 4, class_5603.method_32090(2, 12, 0));
        m.put(VILLAGER, class_5607.method_32110(d, 64, 64));
        d = new class_5609();
        r = d.method_32111();
        part(r, "head", 32, 4, -4, -4, -8, 8, 8, 8, class_5603.method_32090(0, 15, -3));
        part(r, "body0", 0, 0, -3, -3, -3, 6, 6, 6, class_5603.method_32090(0, 15, 0));
        part(r, "body1", 0, 12, -5, -4, -6, 10, 8, 12, class_5603.method_32090(0, 15, 9));
        // Legs are named right_leg_0 to right_leg_3 and left_leg_0 to left_leg_3, unlike the
        // game's spider model, which names them right_hind_leg, right_middle_hind_leg and so on.
        for (int i = 0; i < 8; i++) {
            boolean right = i % 2 == 0;
            part(r, (right ? "right_leg_" : "left_leg_") + i / 2, 18, 0, right ? -15 : -1, -1, -1, 16, 2, 2,
                    class_5603.method_32090(right ? -4 : 4, 15, 2 - i / 2));
        }
        m.put(SPIDER, class_5607.method_32110(d, 64, 32));
        d = new class_5609();
        r = d.method_32111();
        part(r, "back", 0, 0, 0, -2.5F, -2.5F, 0, 5, 5, class_5603.method_32090(-8, 0, 0));
        part(r, "cross_1", 0, 0, -8, -2, 0, 16, 4, 0, class_5603.method_32092((float) Math.PI / 4, 0, 0));
        part(r, "cross_2", 0, 0, -8, -2, 0, 16, 4, 0, class_5603.method_32092((float) -Math.PI / 4, 0, 0));
        m.put(ARROW, class_5607.method_32110(d, 32, 32));
        return m;
    }

    /** Head, body, two arms and two legs, 32 px tall; limbs w px thick. */
    private static class_5607 biped(float w) {
        class_5609 d = new class_5609();
        class_5610 r = d.method_32111();
        part(r, "head", 0, 0, -4, -8, -4, 8, 8, 8, class_5603.field_27701);
        part(r, "body", 16, 16, -4, 0, -2, 8, 12, 4, class_5603.field_27701);
        part(r, "right_arm", 40, 16, 1 - w, -2, -w / 2, w, 12, w, class_5603.method_32090(-5, 2, 0));
        part(r, "left_arm", 32, 48, -1, -2, -w / 2, w, 12, w, class_5603.method_32090(5, 2, 0));
        part(r, "right_leg", 0, 16, -w / 2, 0, -w / 2, w, 12, w, class_5603.method_32090(-1.9F, 12, 0));
        part(r, "left_leg", 16, 48, -w / 2, 0, -w / 2, w, 12, w, class_5603.method_32090(1.9F, 12, 0));
        return class_5607.method_32110(d, 64, 64);
    }

    /** Head, a body lying along z, and four legs legHeight px tall standing on the ground (y 24). */
    private static class_5607 quadruped(int legHeight) {
        class_5609 d = new class_5609();
        class_5610 r = d.method_32111();
        float top = 24 - legHeight;
        part(r, "head", 0, 0, -4, -4, -6, 8, 8, 6, class_5603.method_32090(0, top - 8, -8));
        part(r, "body", 18, 4, -6, -10, -7, 12, 18, 10, class_5603.method_32091(0, top - 7, 2, (float) Math.PI / 2, 0, 0));
        String[] legs = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
        for (int i = 0; i < 4; i++) {
            part(r, legs[i], 0, 16, -2, 0, -2, 4, legHeight, 4, class_5603.method_32090(i % 2 == 0 ? -4 : 4, top, i < 2 ? 7 : -5));
        }
        return class_5607.method_32110(d, 64, 64);
    }

    private static void part(class_5610 parent, String name, int u, int v, float x, float y, float z, float w, float h, float dz, class_5603 t) {
        parent.method_32117(name, class_5606.method_32108().method_32101(u, v).method_32097(x, y, z, w, h, dz), t);
    }
}
