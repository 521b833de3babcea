// Stand-in for Minecraft 1.21.1 net.minecraft.class_7923 (Registries), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_7923 {
    /** BLOCK */
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    /** PARTICLE_TYPE */
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();
    /** SCREEN_HANDLER (filled by the mods) */
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();

    static {
        // The vanilla content registers itself when its holder class loads; load it with the registries.
        load(class_2246.class);
        load(class_2398.class);
    }

    private class_7923() {
    }

    private static void load(Class<?> holder) {
        try {
            Class.forName(holder.getName(), true, holder.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
