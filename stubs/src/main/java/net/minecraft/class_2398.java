// Stand-in for Minecraft 1.21.1 net.minecraft.class_2398 (ParticleTypes), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2398 {
    /** FLAME */
    public static final class_2400 field_11240 = register("flame");
    /** SMOKE */
    public static final class_2400 field_11251 = register("smoke");
    /** CAMPFIRE_COSY_SMOKE */
    public static final class_2400 field_17430 = register("campfire_cosy_smoke");
    /** CAMPFIRE_SIGNAL_SMOKE */
    public static final class_2400 field_17431 = register("campfire_signal_smoke");
    /** SOUL_FIRE_FLAME */
    public static final class_2400 field_22246 = register("soul_fire_flame");
    /** LAVA */
    public static final class_2400 field_11239 = register("lava");

    private class_2398() {
    }

    private static class_2400 register(String path) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", path), new class_2400());
    }

    /** The registry id of a particle effect, as the particle counts name it. */
    static String idOf(class_2394 effect) {
        class_2960 id = effect instanceof class_2396<?> type ? class_7923.field_41180.method_10221(type) : null;
        return id == null ? String.valueOf(effect) : id.toString();
    }
}
