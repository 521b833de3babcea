// Stand-in for Minecraft 1.21.1 net.minecraft.class_2396 (ParticleType), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_2396<T extends class_2394> {
    class_2396() {
    }
}
