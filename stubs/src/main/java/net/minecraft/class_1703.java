// Stand-in for Minecraft 1.21.1 net.minecraft.class_1703 (ScreenHandler), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    /** slots, in the order they were added (a slot's id is its index here) */
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    /** Host: the type the handler was made with (HandledScreens looks its screen up by it). */
    public class_3917<?> getType() {
        return type;
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** onContentChanged: a slot's inventory changed; nothing to send to a client here. */
    public void method_7609(class_1263 inventory) {
    }

    /** canUse */
    public abstract boolean method_7597(class_1657 player);

    /** quickMove (shift-click): the stack that was moved, or EMPTY when nothing moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * insertItem: merges stack into equal, non-full stacks in slots start..end-1 (from the end when
     * fromLast), then puts the rest into the first empty slot. The stack is decremented in place;
     * true when anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        int i = fromLast ? end - 1 : start;
        while (!stack.method_7960() && (fromLast ? i >= start : i < end)) {
            class_1735 slot = field_7761.get(i);
            class_1799 existing = slot.method_7677();
            if (!existing.method_7960() && class_1799.method_31577(stack, existing)) {
                int max = existing.method_7914();
                int total = existing.method_7947() + stack.method_7947();
                if (total <= max) {
                    stack.method_7939(0);
                    existing.method_7939(total);
                    slot.method_7668();
                    moved = true;
                } else if (existing.method_7947() < max) {
                    stack.method_7933(-(max - existing.method_7947()));
                    existing.method_7939(max);
                    slot.method_7668();
                    moved = true;
                }
            }
            i += fromLast ? -1 : 1;
        }
        if (!stack.method_7960()) {
            i = fromLast ? end - 1 : start;
            while (fromLast ? i >= start : i < end) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960()) {
                    int amount = Math.min(stack.method_7947(), stack.method_7914());
                    class_1799 part = stack.method_7972();
                    part.method_7939(amount);
                    stack.method_7933(-amount);
                    slot.method_53512(part);
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }

    /**
     * dropInventory: each stack of the inventory goes back into the player's inventory (onto equal
     * stacks first, then into empty slots); what does not fit drops at the player's feet.
     */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        class_1661 main = player.getInventory();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            inventory.method_5447(i, class_1799.field_8037);
            for (int slot = 0; slot < main.method_5439() && !stack.method_7960(); slot++) {
                class_1799 existing = main.method_5438(slot);
                if (!existing.method_7960() && class_1799.method_31577(existing, stack)) {
                    int moved = Math.min(stack.method_7947(), existing.method_7914() - existing.method_7947());
                    existing.method_7933(moved);
                    stack.method_7933(-moved);
                }
            }
            for (int slot = 0; slot < main.method_5439() && !stack.method_7960(); slot++) {
                if (main.method_5438(slot).method_7960()) {
                    main.method_5447(slot, stack.method_7972());
                    stack.method_7939(0);
                }
            }
            if (!stack.method_7960()) {
                class_1937 world = player.method_37908();
                world.spawnEntity(new class_1542(world, player.method_23317(), player.method_23318(), player.method_23321(), stack));
            }
        }
    }

    /** onClosed: there is no cursor stack to give back here. */
    public void method_7595(class_1657 player) {
    }
}
