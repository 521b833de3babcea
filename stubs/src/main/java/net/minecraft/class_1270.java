// Stand-in for Minecraft 1.21.1 net.minecraft.class_1270 (ScreenHandlerFactory), intermediary names; plain behaviour for the example host.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
