/*
 * Runs a 3x3 crafting grid with no block behind it. The constructor lays out 46 slots: result,
 * grid, main inventory, hotbar. Each grid change recomputes the single result slot from the
 * world's recipe lookup. Shift-clicks move stacks between fixed slot-index ranges. Closing the
 * menu hands back whatever is left in the grid.
 */
package galrovia.com.br.crafting.portable

import net.minecraft.class_1263
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1715
import net.minecraft.class_1734
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_3956
import net.minecraft.class_9694

class PortableCraftingScreenHandler(
    syncId: Int,
    private val playerInventory: class_1661
) : class_1703(PORTABLE_CRAFTING_SCREEN_HANDLER, syncId) {
    /**
     * Declared above the init block on purpose. Kotlin runs initializers in order, and init both
     * adds slots over this inventory and calls method_7609, which reads it.
     */
    private val craftingInventory = class_1715(this, 3, 3)
    private val resultInventory: class_1277 = class_1277(1)

    init {
        val playerEntity: class_1657 = playerInventory.field_7546
        // This becomes handler slot 0, drawn at (124, 35); method_7601 treats index 0 as the
        // result slot.
        this.method_7621(object : class_1734(
            playerEntity,
            this.craftingInventory,
            this.resultInventory,
            0,
            124,
            35
        ) {
            override fun method_7674(player: class_1657): Boolean {
                return true
            }
        })

        // Slots da grade 3x3
        for (i in 0..2) {
            for (j in 0..2) {
                // Grid cells become handler slots 1 to 9; row 1, column 2 is inventory index 5
                // drawn at x 66, y 35.
                this.method_7621(class_1735(craftingInventory, j + i * 3, 30 + j * 18, 17 + i * 18))
            }
        }

        // Inventário do jogador
        for (row in 0..2) {
            for (col in 0..8) {
                // Handler slots 10 to 36 map to player inventory indices 9 to 35; row 2, column 8
                // gives 8 + 18 + 9 = 35.
                this.method_7621(class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18))
            }
        }

        // Hotbar do jogador
        for (col in 0..8) {
            // Hotbar slots 37 to 45 map to inventory indices 0 to 8, so containerSlots + 36 = 46
            // ends the player range.
            this.method_7621(class_1735(playerInventory, col, 8 + col * 18, 142))
        }

        // Fills the result slot once from the grid's starting contents, after all slots exist.
        this.method_7609(craftingInventory)
    }
    override fun method_7597(player: class_1657): Boolean = true

    override fun method_7595(player: class_1657) {
        super.method_7595(player)
        // Devolve ao jogador o que ficou na grade
        this.method_7607(player, craftingInventory)
    }

    override fun method_7609(inventory: class_1263) {
        // The recipe lookup and result write run only when the world's field_9236 flag is false;
        // the super call below runs either way.
        if (!playerInventory.field_7546.method_37908().field_9236) {
            val width = craftingInventory.method_17398()
            val height = craftingInventory.method_17397()
            val list: List<class_1799> = (0 until craftingInventory.method_5439()).map { craftingInventory.method_5438(it) }
            val recipeInputInv = class_9694.method_59986(width, height, list)
            val recipe = playerInventory.field_7546.method_37908().method_8433().method_8132(
                class_3956.field_17545,
                recipeInputInv,
                playerInventory.field_7546.method_37908()
            )

            // With no matching recipe the result slot is set to the empty stack, so removing an
            // ingredient clears it.
            val result: class_1799 = if (recipe.isPresent) {
                val craftingRecipe = recipe.get().comp_1933()
                craftingRecipe.method_8116(recipeInputInv, playerInventory.field_7546.method_37908().method_30349())
            } else {
                class_1799.field_8037
            }

            resultInventory.method_5447(0, result)
        }
        super.method_7609(inventory)
    }

    override fun method_7601(player: class_1657, slot: Int): class_1799 {
        var itemStack = class_1799.field_8037
        val clickedSlot = this.field_7761[slot]
        if (clickedSlot.method_7681()) {
            val stackInSlot = clickedSlot.method_7677()
            itemStack = stackInSlot.method_7972()
            val containerSlots = 10 // 1 resultado + 9 grid
            if (slot == 0) { // resultado
                // Result stacks go into player slots 10 to 45, filled from the end because of the
                // true flag.
                if (!this.method_7616(stackInSlot, containerSlots, containerSlots + 36, true)) return class_1799.field_8037
                clickedSlot.method_7670(stackInSlot, itemStack)
            } else if (slot in 1 until containerSlots) { // grade crafting -> inventário
                if (!this.method_7616(stackInSlot, containerSlots, containerSlots + 36, false)) return class_1799.field_8037
            } else if (slot in containerSlots until containerSlots + 36) { // inventário -> grade crafting
                // Player slots only feed grid slots 1 to 9; the result slot is never a target.
                if (!this.method_7616(stackInSlot, 1, containerSlots, false)) return class_1799.field_8037
            }
            if (stackInSlot.method_7960()) clickedSlot.method_53512(class_1799.field_8037) else clickedSlot.method_7668()
            // An unchanged count means nothing moved, so the empty stack is returned to stop the
            // transfer.
            if (stackInSlot.method_7947() == itemStack.method_7947()) return class_1799.field_8037
            clickedSlot.method_7667(player, stackInSlot)
        }
        return itemStack
    }
}
