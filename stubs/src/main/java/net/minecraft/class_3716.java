// Stand-in for Minecraft 1.21.1 net.minecraft.class_3716 (SmokerBlock), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_3716 extends class_2363 {
    class_3716() {
    }
}
