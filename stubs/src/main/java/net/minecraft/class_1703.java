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

    /** onClosed: there is no cursor stack to give back here. */
    public void method_7595(class_1657 player) {
    }
}
