// Stand-in for Minecraft's BlockSoundGroup (class_2498): the break and step sounds of a kind of block.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11529 = new class_2498("gravel", "gravel"); // BlockSoundGroup.GRAVEL
    public static final class_2498 field_11537 = new class_2498("glass", "glass"); // BlockSoundGroup.GLASS
    public static final class_2498 field_11544 = new class_2498("stone", "stone"); // BlockSoundGroup.STONE
    public static final class_2498 field_11547 = new class_2498("wood", "wood"); // BlockSoundGroup.WOOD
    public static final class_2498 field_17580 = new class_2498("crop", "grass"); // BlockSoundGroup.CROP
    private final class_3414 breakSound, stepSound;

    private class_2498(String breaking, String step) {
        breakSound = class_3417.of("minecraft:block." + breaking + ".break");
        stepSound = class_3417.of("minecraft:block." + step + ".step");
    }
    public class_3414 breakSound() { return breakSound; }
    public class_3414 method_10594() { return stepSound; }
}
