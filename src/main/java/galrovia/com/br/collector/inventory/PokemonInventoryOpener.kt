/*
 * Opens a chest-style menu over a collector Pokémon's inventory for its owner. It finds the entity
 * by UUID among the player's world entities and sizes the inventory from the species config. It
 * then refreshes the cached in-memory list from the persistent-data copy and wraps that list in a
 * container for the menu. When the menu closes, the container contents are written back to
 * persistent data and to the cached list.
 */
package galrovia.com.br.collector.inventory

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import galrovia.com.br.collector.CollectorConfig

import net.minecraft.class_1270
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1707
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_747

object PokemonInventoryOpener {

    fun openServer(player: class_3222, uuid: UUID) {
        val world = player.method_51469()
        val pokemon = world.method_27909().filterIsInstance<PokemonEntity>()
            .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }

        pokemon?.let { pokemonEntity ->
            val speciesName = pokemonEntity.pokemon.species.name.lowercase()
            val lines = CollectorConfig.getRowsFor(speciesName)
            val (type, numRows, slotCount) = CollectorConfig.getScreenHandlerTypeAndRowsAndSlotCount(lines)


            val inv = PokemonCollectorInventoryUtils.getInventoryFor(pokemonEntity, slotCount)
            // The stored copy overwrites every cached slot, so anything held only in memory is
            // replaced.
            val loaded = PokemonCollectorInventoryUtils.loadPokemonCollectorInventory(pokemonEntity.pokemon, slotCount, world.method_30349())
            for (i in loaded.indices) {
                inv[i] = loaded[i]
            }

            val simpleInv = class_1277(*inv.toTypedArray())

            val screenFactory = class_1270 { syncId, playerInv, _ ->
                object : class_1707(type, syncId, playerInv, simpleInv, numRows) {
                    override fun method_7595(player: class_1657) {
                        super.method_7595(player)
                        // On close, every container slot is read and saved to persistent data
                        // first, then mirrored into the cached list, so both hold the same
                        // contents.
                        val list = (0 until simpleInv.method_5439()).map { simpleInv.method_5438(it) }
                        PokemonCollectorInventoryUtils.savePokemonCollectorInventory(pokemonEntity.pokemon, list, world.method_30349())
                        // Atualiza também o inventário em memória, que a coleta salva depois
                        list.forEachIndexed { i, stack -> inv[i] = stack }
                    }
                }
            }

            val title = if (speciesName.isNotEmpty()) {
                // Capitalizes only the first letter, so "pikachu" becomes "Pikachu". The empty
                // check keeps the indexing from failing on an empty name.
                speciesName[0].uppercase() + speciesName.substring(1)
            } else {
                speciesName
            }
            val text = class_2561.method_30163("Inventário do $title")
            val factory = class_747(
                screenFactory,
                text
            )
            player.method_17355(factory)
        }
    }
}
