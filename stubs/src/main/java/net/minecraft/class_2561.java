// Stand-in for Minecraft 1.21.1 net.minecraft.class_2561 (Text), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_2561 {
    /** of(string): a literal, empty for null */
    static class_2561 method_30163(String string) {
        return class_5250.literal(string == null ? "" : string);
    }

    /** literal(string) */
    static class_5250 method_43470(String string) {
        return class_5250.literal(string);
    }

    /** translatable(key, args): resolved through the en_us.json lang files on the classpath */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }

    String getString();
}
