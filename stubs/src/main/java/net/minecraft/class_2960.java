// Stand-in for Minecraft 1.21.1 net.minecraft.class_2960 (Identifier), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        for (int i = 0; i < namespace.length(); i++) {
            if (!validChar(namespace.charAt(i), false)) {
                // Minecraft throws InvalidIdentifierException, which is a RuntimeException but not
                // an IllegalArgumentException, for a bad namespace or path; this stub throws
                // IllegalArgumentException, so catch clauses behave differently.
                throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
            }
        }
        for (int i = 0; i < path.length(); i++) {
            if (!validChar(path.charAt(i), true)) {
                throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
            }
        }
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean validChar(char c, boolean slashAllowed) {
        return c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || (slashAllowed && c == '/');
    }

    /** of(namespace, path) */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** of("ns:path"); without a colon the namespace is minecraft */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) return new class_2960("minecraft", id);
        String namespace = colon == 0 ? "minecraft" : id.substring(0, colon);
        return new class_2960(namespace, id.substring(colon + 1));
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
}
