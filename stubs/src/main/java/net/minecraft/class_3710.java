// Stand-in for Minecraft 1.21.1 net.minecraft.class_3710 (BlastFurnaceBlock), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_3710 extends class_2363 {
    class_3710() {
    }
}
