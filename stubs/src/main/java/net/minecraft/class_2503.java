// Stand-in for Minecraft 1.21.1 net.minecraft.class_2503 (NbtLong), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2503 implements class_2520 {
    final long value;

    private class_2503(long value) {
        this.value = value;
    }

    /** of(value) */
    static class_2503 method_23251(long value) {
        return new class_2503(value);
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
