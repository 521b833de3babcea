// Stand-in for Minecraft 1.21.1 net.minecraft.class_2246 (Blocks), intermediary names; plain behaviour for the example host.
// Each block registers itself in the block registry (class_7923.field_41175) under its minecraft: id.
package net.minecraft;

public final class class_2246 {
    static {
        register("air", new class_2248(true, false));
        register("stone", new class_2248(false, true));
        register("cobblestone", new class_2248(false, true));
        register("dirt", new class_2248(false, true));
        register("grass_block", new class_2248(false, true));
        register("coal_ore", new class_2248(false, true));
        register("iron_ore", new class_2248(false, true));
        register("oak_log", new class_2248(false, true));
        register("birch_log", new class_2248(false, true));
        register("wheat", new class_2248(false, true));
        register("carrots", new class_2248(false, true));
        register("potatoes", new class_2248(false, true));
    }

    /** BEDROCK */
    public static final class_2248 field_9987 = register("bedrock", new class_2248(false, true));
    /** WATER */
    public static final class_2248 field_10382 = register("water", new class_2248(false, false));
    /** LAVA */
    public static final class_2248 field_10164 = register("lava", new class_2248(false, false));
    /** SHORT_GRASS */
    public static final class_2248 field_10479 = register("short_grass", new class_2248(false, true));
    /** TALL_GRASS */
    public static final class_2248 field_10214 = register("tall_grass", new class_2248(false, true));
    /** FURNACE */
    public static final class_2248 field_10181 = register("furnace", new class_2363());
    /** SMOKER */
    public static final class_2248 field_16334 = register("smoker", new class_3716());
    /** BLAST_FURNACE */
    public static final class_2248 field_16333 = register("blast_furnace", new class_3710());
    /** CAMPFIRE */
    public static final class_2248 field_17350 = register("campfire", new class_3922());
    /** SOUL_CAMPFIRE */
    public static final class_2248 field_23860 = register("soul_campfire", new class_3922());

    private class_2246() {
    }

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
    }

    /** Host: the block registered under the id (e.g. "minecraft:stone" or "stone"), null when none is. */
    public static class_2248 byId(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
    }
}
