// Stand-in for Minecraft 1.21.1 net.minecraft.class_2394 (ParticleEffect), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_2394 {
}
