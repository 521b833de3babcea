// Stand-in for Minecraft 1.21.1 net.minecraft.class_9142 (ValueFirstEncoder).
package net.minecraft;

@FunctionalInterface
public interface class_9142<B, V> {
    void encode(V value, B buf);
}
