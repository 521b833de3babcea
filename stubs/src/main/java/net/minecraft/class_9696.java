// Stand-in for Minecraft 1.21.1 net.minecraft.class_9696 (SingleStackRecipeInput), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** One stack, as a furnace's input slot offers it to smelting recipes. */
public final class class_9696 implements class_9695 {
    final class_1799 stack;

    public class_9696(class_1799 stack) {
        this.stack = stack;
    }
}
