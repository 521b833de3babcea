// Stand-in for Minecraft 1.21.1 net.minecraft.class_2520 (NbtElement), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_2520 {
}
