// Stand-in for Minecraft 1.21.1 net.minecraft.class_2497 (NbtInt), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2497 implements class_2520 {
    final int value;

    private class_2497(int value) {
        this.value = value;
    }

    /** of(value) */
    static class_2497 method_23247(int value) {
        return new class_2497(value);
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
