// Stand-in for Minecraft 1.21.1 net.minecraft.class_5321 (RegistryKey), intermediary names; plain behaviour for the example host.
// Opaque: nothing reads a key, it is only handed on.
package net.minecraft;

public final class class_5321<T> {
    class_5321() {
    }
}
