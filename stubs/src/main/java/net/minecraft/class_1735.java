// Stand-in for Minecraft 1.21.1 net.minecraft.class_1735 (Slot), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** One slot of a screen handler: a view of one index of an inventory. */
public class class_1735 {
    private final class_1263 inventory;
    private final int index;
    /** Host: the slot's index in its handler's slot list (set by addSlot). */
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
    }

    /** hasStack */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** getStack */
    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    /** setStackNoCallbacks: puts the stack into the inventory (a crafting grid still tells its handler). */
    public void method_53512(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    /** markDirty */
    public void method_7668() {
        inventory.method_5431();
    }

    /** onQuickTransfer: vanilla only counts the moved amount for statistics, which are not kept here. */
    public void method_7670(class_1799 newStack, class_1799 originalStack) {
    }

    /** onTakeItem */
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /** canTakeItems */
    public boolean method_7674(class_1657 player) {
        return true;
    }
}
