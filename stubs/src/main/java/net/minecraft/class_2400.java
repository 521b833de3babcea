// Stand-in for Minecraft 1.21.1 net.minecraft.class_2400 (SimpleParticleType), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    class_2400() {
    }
}
