// Stand-in for Minecraft 1.21.1 net.minecraft.class_2481 (NbtByte), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2481 implements class_2520 {
    final byte value;

    private class_2481(byte value) {
        this.value = value;
    }

    /** of(boolean): 1b or 0b */
    static class_2481 method_23234(boolean value) {
        return new class_2481(value ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
