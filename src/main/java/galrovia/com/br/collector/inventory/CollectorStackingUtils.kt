/*
 * Merges an item stack into a slot list and returns how many items it placed. It first tops up
 * slots already holding a matching stack, then fills empty slots with copies of the incoming
 * stack. The incoming stack's own count is never changed, so the return value is the only record
 * of what fit.
 */
package galrovia.com.br.collector.inventory

import net.minecraft.class_1799
import net.minecraft.class_2371

object CollectorStackingUtils {
    fun stackItemInInventory(inv: class_2371<class_1799>, stackToAdd: class_1799): Int {
        var remaining = stackToAdd.method_7947()
        var collected = 0
        // Try to stack
        for (slot in inv.indices) {
            val existing = inv[slot]
            if (!existing.method_7960() && class_1799.method_31577(existing, stackToAdd)) {
                // Free space is the slot's limit minus its count, so a slot with a limit of 64
                // holding 60 has room for 4. A full slot is skipped.
                val space = existing.method_7914() - existing.method_7947()
                if (space > 0) {
                    val toMove = minOf(space, remaining)
                    existing.method_7933(toMove)
                    remaining -= toMove
                    collected += toMove
                    if (remaining == 0) return collected
                }
            }
        }
        // Try to place in empty slot
        for (slot in inv.indices) {
            if (remaining == 0) break
            val slotItem = inv[slot]
            if (slotItem.method_7960() || slotItem === class_1799.field_8037 || slotItem.method_7947() == 0) {
                // Each empty slot gets a copy capped at one stack's limit. With 150 items and a
                // limit of 64, this slot takes 64 and 86 are left for the next empty slot. Items
                // that fit nowhere are simply not counted.
                val toMove = minOf(stackToAdd.method_7914(), remaining)
                inv[slot] = stackToAdd.method_7972()
                inv[slot].method_7939(toMove)
                remaining -= toMove
                collected += toMove
            }
        }
        return collected
    }
}
