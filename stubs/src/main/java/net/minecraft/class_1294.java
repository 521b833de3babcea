// Stand-in for Minecraft 1.21.1 net.minecraft.class_1294 (StatusEffects), intermediary names; plain behaviour for the example host.
package net.minecraft;

/**
 * In Minecraft 1.21.1 these fields hold registry entries of status effects rather than the effect
 * objects themselves, and this list has only some of the beneficial effects; others, such as
 * poison, are absent here.
 */
public final class class_1294 {
    /** SPEED */
    public static final class_1291 field_5904 = new class_1291("minecraft:speed");
    /** HASTE */
    public static final class_1291 field_5917 = new class_1291("minecraft:haste");
    /** STRENGTH */
    public static final class_1291 field_5910 = new class_1291("minecraft:strength");
    /** JUMP_BOOST */
    public static final class_1291 field_5913 = new class_1291("minecraft:jump_boost");
    /** REGENERATION */
    public static final class_1291 field_5924 = new class_1291("minecraft:regeneration");
    /** RESISTANCE */
    public static final class_1291 field_5907 = new class_1291("minecraft:resistance");
    /** FIRE_RESISTANCE */
    public static final class_1291 field_5918 = new class_1291("minecraft:fire_resistance");
    /** WATER_BREATHING */
    public static final class_1291 field_5923 = new class_1291("minecraft:water_breathing");
    /** INVISIBILITY */
    public static final class_1291 field_5905 = new class_1291("minecraft:invisibility");
    /** NIGHT_VISION */
    public static final class_1291 field_5925 = new class_1291("minecraft:night_vision");
    /** HEALTH_BOOST */
    public static final class_1291 field_5914 = new class_1291("minecraft:health_boost");
    /** ABSORPTION */
    public static final class_1291 field_5898 = new class_1291("minecraft:absorption");
    /** SATURATION */
    public static final class_1291 field_5922 = new class_1291("minecraft:saturation");
    /** LUCK */
    public static final class_1291 field_5926 = new class_1291("minecraft:luck");
    /** SLOW_FALLING */
    public static final class_1291 field_5906 = new class_1291("minecraft:slow_falling");
    /** CONDUIT_POWER */
    public static final class_1291 field_5927 = new class_1291("minecraft:conduit_power");
    /** DOLPHINS_GRACE */
    public static final class_1291 field_5900 = new class_1291("minecraft:dolphins_grace");
    /** HERO_OF_THE_VILLAGE */
    public static final class_1291 field_18980 = new class_1291("minecraft:hero_of_the_village");

    private class_1294() {
    }
}
