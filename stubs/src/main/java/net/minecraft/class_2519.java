// Stand-in for Minecraft 1.21.1 net.minecraft.class_2519 (NbtString), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2519 implements class_2520 {
    final String value;

    private class_2519(String value) {
        this.value = value;
    }

    /** of(value) */
    static class_2519 method_23256(String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        return new class_2519(value);
    }

    @Override
    public String toString() {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
