// Stand-in for Minecraft 1.21.1 net.minecraft.class_1707 (GenericContainerScreenHandler), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** A chest-like screen: rows x 9 container slots, then 27 player slots, then the 9 hotbar slots. */
public class class_1707 extends class_1703 {
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        // Unlike Minecraft, the inventory's size is not checked against rows x 9 and its onOpen is
        // not called for the player.
        super(type, syncId);
        this.rows = rows;
        int offset = (rows - 4) * 18;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + offset));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 161 + offset));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Minecraft asks the inventory whether the player may use it; this stub always allows it.
        return true;
    }

    /** quickMove: container to player (hotbar end first), player to container. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        int containerSlots = rows * 9;
        if (index < containerSlots) {
            if (!method_7616(stack, containerSlots, field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!method_7616(stack, 0, containerSlots, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return original;
    }
}
