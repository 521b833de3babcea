package galrovia.com.br.furnaceportable.inventory

import galrovia.com.br.furnaceportable.ia.FurnaceScreenHandler

import java.util.UUID

import net.minecraft.class_1661

/**
 * Keeps the latest handler of each Pokémon's portable furnace, so the server tick keeps it smelting
 * after its screen is closed.
 */
object PortableFurnaceHandlerManager {
    private val handlers: MutableMap<UUID, FurnaceScreenHandler> = mutableMapOf()

    /**
     * A new handler (new sync id) over the items and progress the Pokémon's furnace already has;
     * it replaces the old one, so each furnace is ticked once.
     */
    fun open(pokemonUuid: UUID, syncId: Int, playerInventory: class_1661): FurnaceScreenHandler {
        val previous = handlers[pokemonUuid]
        val handler = if (previous == null) {
            FurnaceScreenHandler(syncId, playerInventory)
        } else {
            FurnaceScreenHandler(syncId, playerInventory, previous.inventory, previous.propertyDelegate)
        }
        handlers[pokemonUuid] = handler
        return handler
    }

    fun getActiveHandlers(): Collection<FurnaceScreenHandler> = handlers.values
}
