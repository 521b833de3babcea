// Stand-in for Minecraft 1.21.1 net.minecraft.class_1074 (I18n), intermediary names; resolves through the Text stand-in's lang lookup.
package net.minecraft;

public final class class_1074 {
    private class_1074() {
    }

    /** translate(key, args) */
    public static String method_4662(String key, Object... args) {
        return class_2561.method_43469(key, args).getString();
    }
}
