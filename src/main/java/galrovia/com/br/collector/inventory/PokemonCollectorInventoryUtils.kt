/*
 * Keeps a collector inventory for each entity in server memory, and converts inventories to and
 * from a list tag in a Pokémon's persistent data. The in-memory map is keyed by entity UUID and is
 * resized on demand. Save and load use the item stack codec with registry-backed NBT ops, and each
 * non-empty stack is stored with a "Slot" index so that its position survives the round trip.
 */
package galrovia.com.br.collector.inventory

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon

import java.util.UUID

import net.minecraft.class_1799
import net.minecraft.class_2371
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_2509
import net.minecraft.class_5455

object PokemonCollectorInventoryUtils {
    // Inventário em memória do servidor para cada Pokémon
    private val inventories: MutableMap<UUID, class_2371<class_1799>> = mutableMapOf()

    fun getInventoryFor(pokemon: PokemonEntity, slots: Int): class_2371<class_1799> {
        val current = inventories[pokemon.method_5667()]
        // A cached list of a different size is replaced. Growing from 9 to 27 slots copies slots
        // 0–8 and leaves the rest empty, while shrinking to 9 drops slot 9 and above.
        return if (current != null && current.size == slots) {
            current
        } else {
            val newInv = class_2371.method_10213(slots, class_1799.field_8037)
            // Copia itens antigos, se houver
            if (current != null) {
                for (i in current.indices) {
                    if (i < newInv.size) {
                        newInv[i] = current[i]
                    }
                }
            }
            inventories[pokemon.method_5667()] = newInv
            newInv
        }
    }

    // Salva o inventário do coletor no persistentData nbt do Pokémon
    fun savePokemonCollectorInventory(pokemon: Pokemon, inventory: List<class_1799>, registries: class_5455) {
        val tag = class_2499()
        for ((slot, stack) in inventory.withIndex()) {
            if (!stack.method_7960()) {
                // A stack whose encoding fails or does not yield a compound tag is skipped
                // silently, so it is missing from the saved list.
                val stackTag = class_1799.field_24671.encodeStart(registries.method_57093(class_2509.field_11560), stack).result().orElse(null) as? class_2487
                if (stackTag != null) {
                    stackTag.method_10569("Slot", slot)
                    tag.add(stackTag)
                }
            }
        }
        pokemon.persistentData.method_10566("collector_inventory", tag)
    }

    // Carrega o inventário do coletor do persistentData nbt do Pokémon
    fun loadPokemonCollectorInventory(pokemon: Pokemon, slotCount: Int, registries: class_5455): List<class_1799> {
        val inventory = MutableList(slotCount) { class_1799.field_8037 }
        // Type 10 requests a list of compound tags. A missing key gives an empty list, and every
        // slot stays empty.
        val tag = pokemon.persistentData.method_10554("collector_inventory", 10)
        for (i in 0 until tag.size) {
            val stackTag = tag.method_10602(i)
            val slot = stackTag.method_10550("Slot")
            // Slots outside the range, such as those saved with a larger slot count, are dropped.
            // A stack that fails to parse becomes empty.
            if (slot in 0 until slotCount) {
                val stack = class_1799.field_24671.parse(registries.method_57093(class_2509.field_11560), stackTag).result().orElse(class_1799.field_8037)
                inventory[slot] = stack
            }
        }
        return inventory
    }
}
