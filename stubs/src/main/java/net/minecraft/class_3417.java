// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays, registered under their ids.
package net.minecraft;


/**
 * Holds only the sounds listed here, a small part of Minecraft's SoundEvents.
 */
public class class_3417 {
    public static final class_3414 field_14542 = class_3417.of("minecraft:block.anvil.break"); // SoundEvents.BLOCK_ANVIL_BREAK
    public static final class_3414 field_14548 = class_3417.of("minecraft:entity.skeleton.step"); // SoundEvents.ENTITY_SKELETON_STEP
    public static final class_3414 field_14559 = class_3417.of("minecraft:block.anvil.use"); // SoundEvents.BLOCK_ANVIL_USE
    public static final class_6880.class_6883<class_3414> field_14564 = class_3417.ref("minecraft:ambient.cave"); // SoundEvents.AMBIENT_CAVE
    public static final class_3414 field_14567 = class_3417.of("minecraft:block.iron_door.open"); // SoundEvents.BLOCK_IRON_DOOR_OPEN
    public static final class_6880.class_6883<class_3414> field_14592 = class_3417.ref("minecraft:music_disc.13"); // SoundEvents.MUSIC_DISC_13
    public static final class_3414 field_14596 = class_3417.of("minecraft:entity.fishing_bobber.throw"); // SoundEvents.ENTITY_FISHING_BOBBER_THROW
    public static final class_3414 field_14597 = class_3417.of("minecraft:entity.cow.hurt"); // SoundEvents.ENTITY_COW_HURT
    public static final class_3414 field_14600 = class_3417.of("minecraft:entity.arrow.shoot"); // SoundEvents.ENTITY_ARROW_SHOOT
    public static final class_3414 field_14603 = class_3417.of("minecraft:entity.sheep.ambient"); // SoundEvents.ENTITY_SHEEP_AMBIENT
    public static final class_3414 field_14609 = class_3417.of("minecraft:block.gravel.place"); // SoundEvents.BLOCK_GRAVEL_PLACE
    public static final class_3414 field_14615 = class_3417.of("minecraft:entity.pig.ambient"); // SoundEvents.ENTITY_PIG_AMBIENT
    public static final class_6880.class_6883<class_3414> field_14624 = class_3417.ref("minecraft:block.note_block.bass"); // SoundEvents.BLOCK_NOTE_BLOCK_BASS
    public static final class_3414 field_14627 = class_3417.of("minecraft:entity.experience_orb.pickup"); // SoundEvents.ENTITY_EXPERIENCE_ORB_PICKUP
    public static final class_6880.class_6883<class_3414> field_14654 = class_3417.ref("minecraft:music_disc.11"); // SoundEvents.MUSIC_DISC_11
    public static final class_3414 field_14657 = class_3417.of("minecraft:entity.spider.hurt"); // SoundEvents.ENTITY_SPIDER_HURT
    public static final class_3414 field_14658 = class_3417.of("minecraft:block.stone.hit"); // SoundEvents.BLOCK_STONE_HIT
    public static final class_3414 field_14671 = class_3417.of("minecraft:entity.ender_dragon.growl"); // SoundEvents.ENTITY_ENDER_DRAGON_GROWL
    public static final class_3414 field_14691 = class_3417.of("minecraft:entity.cow.milk"); // SoundEvents.ENTITY_COW_MILK
    public static final class_3414 field_14702 = class_3417.of("minecraft:entity.firework_rocket.launch"); // SoundEvents.ENTITY_FIREWORK_ROCKET_LAUNCH
    public static final class_3414 field_14706 = class_3417.of("minecraft:entity.player.attack.sweep"); // SoundEvents.ENTITY_PLAYER_ATTACK_SWEEP
    public static final class_3414 field_14709 = class_3417.of("minecraft:entity.player.levelup"); // SoundEvents.ENTITY_PLAYER_LEVELUP
    public static final class_3414 field_14713 = class_3417.of("minecraft:entity.enderman.scream"); // SoundEvents.ENTITY_ENDERMAN_SCREAM
    public static final class_3414 field_14718 = class_3417.of("minecraft:block.wood.place"); // SoundEvents.BLOCK_WOOD_PLACE
    public static final class_6880.class_6883<class_3414> field_14725 = class_3417.ref("minecraft:block.note_block.chime"); // SoundEvents.BLOCK_NOTE_BLOCK_CHIME
    public static final class_3414 field_14733 = class_3417.of("minecraft:entity.ravager.roar"); // SoundEvents.ENTITY_RAVAGER_ROAR
    public static final class_3414 field_14737 = class_3417.of("minecraft:entity.generic.splash"); // SoundEvents.ENTITY_GENERIC_SPLASH
    public static final class_3414 field_14742 = class_3417.of("minecraft:entity.zombie.break_wooden_door"); // SoundEvents.ENTITY_ZOMBIE_BREAK_WOODEN_DOOR
    public static final class_3414 field_14760 = class_3417.of("minecraft:entity.spider.step"); // SoundEvents.ENTITY_SPIDER_STEP
    public static final class_3414 field_14769 = class_3417.of("minecraft:block.glass.step"); // SoundEvents.BLOCK_GLASS_STEP
    public static final class_3414 field_14780 = class_3417.of("minecraft:entity.cow.ambient"); // SoundEvents.ENTITY_COW_AMBIENT
    public static final class_3414 field_14786 = class_3417.of("minecraft:entity.silverfish.ambient"); // SoundEvents.ENTITY_SILVERFISH_AMBIENT
    public static final class_3414 field_14808 = class_3417.of("minecraft:block.wood.hit"); // SoundEvents.BLOCK_WOOD_HIT
    public static final class_3414 field_14813 = class_3417.of("minecraft:entity.phantom.ambient"); // SoundEvents.ENTITY_PHANTOM_AMBIENT
    public static final class_3414 field_14814 = class_3417.of("minecraft:entity.sheep.death"); // SoundEvents.ENTITY_SHEEP_DEATH
    public static final class_3414 field_14815 = class_3417.of("minecraft:entity.villager.yes"); // SoundEvents.ENTITY_VILLAGER_YES
    public static final class_3414 field_14834 = class_3417.of("minecraft:item.bucket.empty"); // SoundEvents.ITEM_BUCKET_EMPTY
    public static final class_3414 field_14839 = class_3417.of("minecraft:entity.splash_potion.break"); // SoundEvents.ENTITY_SPLASH_POTION_BREAK
    public static final class_3414 field_14863 = class_3417.of("minecraft:entity.slime.attack"); // SoundEvents.ENTITY_SLIME_ATTACK
    public static final class_3414 field_14869 = class_3417.of("minecraft:entity.phantom.flap"); // SoundEvents.ENTITY_PHANTOM_FLAP
    public static final class_3414 field_14879 = class_3417.of("minecraft:entity.enderman.teleport"); // SoundEvents.ENTITY_ENDERMAN_TELEPORT
    public static final class_3414 field_14880 = class_3417.of("minecraft:entity.guardian.attack"); // SoundEvents.ENTITY_GUARDIAN_ATTACK
    public static final class_3414 field_14921 = class_3417.of("minecraft:block.stone.step"); // SoundEvents.BLOCK_STONE_STEP
    public static final class_3414 field_14931 = class_3417.of("minecraft:item.totem.use"); // SoundEvents.ITEM_TOTEM_USE
    public static final class_3414 field_14937 = class_3417.of("minecraft:entity.polar_bear.warning"); // SoundEvents.ENTITY_POLAR_BEAR_WARNING
    public static final class_3414 field_14938 = class_3417.of("minecraft:entity.cat.hiss"); // SoundEvents.ENTITY_CAT_HISS
    public static final class_3414 field_14958 = class_3417.of("minecraft:entity.ghast.scream"); // SoundEvents.ENTITY_GHAST_SCREAM
    public static final class_3414 field_14967 = class_3417.of("minecraft:entity.enderman.stare"); // SoundEvents.ENTITY_ENDERMAN_STARE
    public static final class_3414 field_14975 = class_3417.of("minecraft:entity.sheep.shear"); // SoundEvents.ENTITY_SHEEP_SHEAR
    public static final class_3414 field_14992 = class_3417.of("minecraft:entity.dolphin.attack"); // SoundEvents.ENTITY_DOLPHIN_ATTACK
    public static final class_3414 field_15053 = class_3417.of("minecraft:block.wood.step"); // SoundEvents.BLOCK_WOOD_STEP
    public static final class_3414 field_15054 = class_3417.of("minecraft:entity.ghast.hurt"); // SoundEvents.ENTITY_GHAST_HURT
    public static final class_3414 field_15057 = class_3417.of("minecraft:entity.creeper.primed"); // SoundEvents.ENTITY_CREEPER_PRIMED
    public static final class_6880.class_6883<class_3414> field_15075 = class_3417.ref("minecraft:entity.item.break"); // SoundEvents.ENTITY_ITEM_BREAK
    public static final class_3414 field_15077 = class_3417.of("minecraft:entity.parrot.hurt"); // SoundEvents.ENTITY_PARROT_HURT
    public static final class_3414 field_15079 = class_3417.of("minecraft:entity.tnt.primed"); // SoundEvents.ENTITY_TNT_PRIMED
    public static final class_3414 field_15081 = class_3417.of("minecraft:block.glass.break"); // SoundEvents.BLOCK_GLASS_BREAK
    public static final class_3414 field_15102 = class_3417.of("minecraft:block.fire.extinguish"); // SoundEvents.BLOCK_FIRE_EXTINGUISH
    public static final class_3414 field_15121 = class_3417.of("minecraft:entity.squid.squirt"); // SoundEvents.ENTITY_SQUID_SQUIRT
    public static final class_3414 field_15134 = class_3417.of("minecraft:block.piston.extend"); // SoundEvents.BLOCK_PISTON_EXTEND
    public static final class_3414 field_15139 = class_3417.of("minecraft:entity.villager.hurt"); // SoundEvents.ENTITY_VILLAGER_HURT
    public static final class_6880.class_6883<class_3414> field_15152 = class_3417.ref("minecraft:entity.generic.explode"); // SoundEvents.ENTITY_GENERIC_EXPLODE
    public static final class_3414 field_15170 = class_3417.of("minecraft:entity.spider.ambient"); // SoundEvents.ENTITY_SPIDER_AMBIENT
    public static final class_3414 field_15174 = class_3417.of("minecraft:entity.zombie.ambient"); // SoundEvents.ENTITY_ZOMBIE_AMBIENT
    public static final class_3414 field_15175 = class_3417.of("minecraft:entity.villager.ambient"); // SoundEvents.ENTITY_VILLAGER_AMBIENT
    public static final class_3414 field_15192 = class_3417.of("minecraft:entity.creeper.hurt"); // SoundEvents.ENTITY_CREEPER_HURT
    public static final class_3414 field_15195 = class_3417.of("minecraft:ui.toast.challenge_complete"); // SoundEvents.UI_TOAST_CHALLENGE_COMPLETE
    public static final class_3414 field_15200 = class_3417.of("minecraft:entity.skeleton.ambient"); // SoundEvents.ENTITY_SKELETON_AMBIENT
    public static final class_3414 field_15211 = class_3417.of("minecraft:block.gravel.break"); // SoundEvents.BLOCK_GRAVEL_BREAK
    public static final class_3414 field_15215 = class_3417.of("minecraft:block.wood.break"); // SoundEvents.BLOCK_WOOD_BREAK
    public static final class_3414 field_15219 = class_3417.of("minecraft:entity.chicken.egg"); // SoundEvents.ENTITY_CHICKEN_EGG
    public static final class_3414 field_15225 = class_3417.of("minecraft:entity.villager.death"); // SoundEvents.ENTITY_VILLAGER_DEATH
    public static final class_3414 field_15231 = class_3417.of("minecraft:entity.ghast.shoot"); // SoundEvents.ENTITY_GHAST_SHOOT
    public static final class_3414 field_16865 = class_3417.of("minecraft:block.grindstone.use"); // SoundEvents.BLOCK_GRINDSTONE_USE
    public static final class_6880.class_6883<class_3414> field_17266 = class_3417.ref("minecraft:event.raid.horn"); // SoundEvents.EVENT_RAID_HORN
    public static final class_3414 field_17483 = class_3417.of("minecraft:block.campfire.crackle"); // SoundEvents.BLOCK_CAMPFIRE_CRACKLE
    public static final class_3414 field_18058 = class_3417.of("minecraft:entity.fox.bite"); // SoundEvents.ENTITY_FOX_BITE
    public static final class_6880.class_6883<class_3414> field_18311 = class_3417.ref("minecraft:block.note_block.bit"); // SoundEvents.BLOCK_NOTE_BLOCK_BIT
    public static final class_3414 field_19152 = class_3417.of("minecraft:entity.villager.celebrate"); // SoundEvents.ENTITY_VILLAGER_CELEBRATE
    public static final class_3414 field_19153 = class_3417.of("minecraft:entity.witch.celebrate"); // SoundEvents.ENTITY_WITCH_CELEBRATE
    public static final class_6880.class_6883<class_3414> field_20614 = class_3417.ref("minecraft:entity.generic.eat"); // SoundEvents.ENTITY_GENERIC_EAT
    public static final class_3414 field_21077 = class_3417.of("minecraft:entity.iron_golem.repair"); // SoundEvents.ENTITY_IRON_GOLEM_REPAIR
    public static final class_6880.class_6883<class_3414> field_23060 = class_3417.ref("minecraft:particle.soul_escape"); // SoundEvents.PARTICLE_SOUL_ESCAPE
    public static final class_3414 field_26953 = class_3417.of("minecraft:block.candle.ambient"); // SoundEvents.BLOCK_CANDLE_AMBIENT
    public static final class_3414 field_28081 = class_3417.of("minecraft:block.sculk_sensor.clicking"); // SoundEvents.BLOCK_SCULK_SENSOR_CLICKING
    public static final class_3414 field_28391 = class_3417.of("minecraft:item.dye.use"); // SoundEvents.ITEM_DYE_USE
    public static final class_3414 field_28973 = class_3417.of("minecraft:block.deepslate.break"); // SoundEvents.BLOCK_DEEPSLATE_BREAK
    public static final class_3414 field_29814 = class_3417.of("minecraft:entity.goat.screaming.ambient"); // SoundEvents.ENTITY_GOAT_SCREAMING_AMBIENT
    public static final class_3414 field_38060 = class_3417.of("minecraft:block.sculk_shrieker.shriek"); // SoundEvents.BLOCK_SCULK_SHRIEKER_SHRIEK
    public static final class_3414 field_38062 = class_3417.of("minecraft:entity.warden.ambient"); // SoundEvents.ENTITY_WARDEN_AMBIENT
    public static final class_3414 field_38068 = class_3417.of("minecraft:entity.warden.heartbeat"); // SoundEvents.ENTITY_WARDEN_HEARTBEAT
    public static final class_3414 field_38070 = class_3417.of("minecraft:entity.warden.listening"); // SoundEvents.ENTITY_WARDEN_LISTENING
    public static final class_3414 field_38071 = class_3417.of("minecraft:entity.warden.listening_angry"); // SoundEvents.ENTITY_WARDEN_LISTENING_ANGRY
    public static final class_3414 field_38074 = class_3417.of("minecraft:entity.warden.nearby_closest"); // SoundEvents.ENTITY_WARDEN_NEARBY_CLOSEST
    public static final class_3414 field_38075 = class_3417.of("minecraft:entity.warden.roar"); // SoundEvents.ENTITY_WARDEN_ROAR
    public static final class_3414 field_38830 = class_3417.of("minecraft:entity.warden.sonic_boom"); // SoundEvents.ENTITY_WARDEN_SONIC_BOOM

    static class_3414 of(String id) {
        // Registers a sound that carries just its id, without the hearing range that Minecraft's
        // SoundEvent also holds.
        return class_7923.SOUND_EVENT.add(class_2960.method_60654(id), new class_3414(class_2960.method_60654(id)));
    }

    static class_6880.class_6883<class_3414> ref(String id) {
        class_3414 sound = of(id);
        // Builds the reference here around the sound and its key, where Minecraft returns the
        // registry's own entry from Registry.registerReference.
        return new class_6880.class_6883<>(class_5321.method_29179(class_5321.of("minecraft:sound_event"), sound.id()), sound);
    }
}
