package galrovia.com.br.furnaceportable.ia

import galrovia.com.br.furnaceportable.inventory.PORTABLE_FURNACE_SCREEN_HANDLER

import net.minecraft.class_1263
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1874
import net.minecraft.class_1937
import net.minecraft.class_2609
import net.minecraft.class_3913
import net.minecraft.class_3919
import net.minecraft.class_3956
import net.minecraft.class_9696

/**
 * Portable furnace: input (handler index 0), fuel (1) and output (2), then the player's inventory
 * (3..29) and hotbar (30..38). The four properties are cook time, cook time total, burn time and
 * fuel time. Inventory and properties can come from an earlier handler of the same furnace.
 */
class FurnaceScreenHandler(
    syncId: Int,
    playerInventory: class_1661,
    val inventory: class_1263 = class_1277(3),
    val propertyDelegate: class_3913 = class_3919(4)
) : class_1703(PORTABLE_FURNACE_SCREEN_HANDLER, syncId) {
    /** The player that opened it; the server tick smelts in this player's world. */
    val player: class_1657 = playerInventory.field_7546

    init {
        this.method_7621(class_1735(inventory, 0, 56, 17)) // Entrada
        this.method_7621(class_1735(inventory, 1, 56, 53)) // Combustível
        this.method_7621(class_1735(inventory, 2, 116, 35)) // Resultado

        // Inventário do jogador
        for (row in 0..2) {
            for (col in 0..8) {
                this.method_7621(class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18))
            }
        }

        // Hotbar do jogador
        for (col in 0..8) {
            this.method_7621(class_1735(playerInventory, col, 8 + col * 18, 142))
        }
    }

    override fun method_7597(player: class_1657): Boolean = true

    private fun recipeFor(stack: class_1799, world: class_1937): class_1874? {
        if (stack.method_7960()) return null
        return world.method_8433().method_8132(class_3956.field_17546, class_9696(stack), world)
            .map { it.comp_1933() }.orElse(null)
    }

    /**
     * One furnace tick: a new fuel is burnt only when the input has a recipe and the output can
     * take its result; while burning, cook time runs up to the recipe's time and then the result
     * goes to the output.
     */
    fun tick(world: class_1937) {
        val input = inventory.method_5438(0)
        val fuel = inventory.method_5438(1)
        val output = inventory.method_5438(2)
        var cookTime = propertyDelegate.method_17390(0)
        var burnTime = propertyDelegate.method_17390(2)
        var fuelTime = propertyDelegate.method_17390(3)

        val recipe = recipeFor(input, world)
        val cookTimeTotal = recipe?.method_8167() ?: 0
        val result = recipe?.method_8116(class_9696(input), world.method_30349()) ?: class_1799.field_8037
        // A saída precisa estar vazia ou ter espaço para mais um resultado igual
        val canSmelt = !result.method_7960() && (output.method_7960() ||
            class_1799.method_31577(output, result) && output.method_7947() + result.method_7947() <= output.method_7914())

        if (burnTime > 0) burnTime--
        if (burnTime == 0 && canSmelt) {
            // Queima o próximo combustível (nada acontece se o slot não tiver combustível)
            burnTime = class_2609.method_11196()[fuel.method_7909()] ?: 0
            fuelTime = burnTime
            if (burnTime > 0) fuel.method_7933(-1)
        }

        if (burnTime > 0 && canSmelt) {
            cookTime++
            if (cookTime >= cookTimeTotal) {
                cookTime = 0
                if (output.method_7960()) inventory.method_5447(2, result) else output.method_7933(result.method_7947())
                input.method_7933(-1)
            }
        } else {
            // Sem fogo o progresso volta aos poucos, como na fornalha comum
            cookTime = if (burnTime > 0) 0 else maxOf(cookTime - 2, 0)
        }

        propertyDelegate.method_17391(0, cookTime)
        propertyDelegate.method_17391(1, cookTimeTotal)
        propertyDelegate.method_17391(2, burnTime)
        propertyDelegate.method_17391(3, fuelTime)
    }

    override fun method_7601(player: class_1657, slot: Int): class_1799 {
        val clickedSlot = this.field_7761[slot]
        if (!clickedSlot.method_7681()) return class_1799.field_8037
        val stackInSlot = clickedSlot.method_7677()
        // Copy taken before moving, for the count check below
        val itemStack = stackInSlot.method_7972()
        val moved = when {
            slot == 2 -> this.method_7616(stackInSlot, 3, 39, true) // resultado -> inventário, hotbar primeiro
            slot < 2 -> this.method_7616(stackInSlot, 3, 39, false) // entrada/combustível -> inventário
            recipeFor(stackInSlot, player.method_37908()) != null -> this.method_7616(stackInSlot, 0, 1, false)
            class_2609.method_11195(stackInSlot) -> this.method_7616(stackInSlot, 1, 2, false)
            slot < 30 -> this.method_7616(stackInSlot, 30, 39, false) // inventário -> hotbar
            else -> this.method_7616(stackInSlot, 3, 30, false) // hotbar -> inventário
        }
        if (!moved) return class_1799.field_8037
        if (slot == 2) clickedSlot.method_7670(stackInSlot, itemStack)
        if (stackInSlot.method_7960()) clickedSlot.method_53512(class_1799.field_8037) else clickedSlot.method_7668()
        if (stackInSlot.method_7947() == itemStack.method_7947()) return class_1799.field_8037
        clickedSlot.method_7667(player, stackInSlot)
        return itemStack
    }
}
