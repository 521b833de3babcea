// Stand-in for Minecraft 1.21.1 net.minecraft.class_1263 (Inventory), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_1263 {
    /** size */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** markDirty (Slot.markDirty calls it); nothing here needs saving. */
    default void method_5431() {
    }
}
