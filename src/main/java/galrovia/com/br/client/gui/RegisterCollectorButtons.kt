/*
 * Adds two wheel options for species that CollectorConfig.isCollector accepts: one asks the server
 * to open the Pokémon's collector inventory, and the other toggles its collecting work. Both send
 * the entity's method_5667 value through NetworkCollectorClient, but only the toggle then calls
 * method_1507(null).
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.client.network.NetworkCollectorClient
import galrovia.com.br.collector.CollectorConfig
import galrovia.com.br.util.OrientationAllocator

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerCollectorButtons(event: PokemonInteractionGUICreationEvent) {
    val client = class_310.method_1551()
    // Null when field_1687 is null or no loaded PokemonEntity has a method_5667 equal to
    // event.pokemonID, and in that case neither option is added.
    val pokemon = client.field_1687?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.find { it.method_5667() == event.pokemonID }

    pokemon?.let {
        val pokemonName = it.pokemon.species.name.lowercase()
        // The species name is lowercased first, so the check gets pikachu for Pikachu; two
        // OrientationAllocator.next() calls follow, one for each option.
        if (CollectorConfig.isCollector(pokemonName)) {
            // Botão: Abrir inventário
            val orientationInventory = OrientationAllocator.next()
            val inventoryIcon = class_2960.method_60655("cobblemonjob", "textures/item/chest_icon.png")
            event.addOption(orientationInventory, InteractWheelOption(
                inventoryIcon,
                null,
                class_1074.method_4662("tooltip.cobblemonjob.inventory.enable"),
                { null },
                {
                    // No method_1507(null) call follows here, unlike the toggle action below.
                    NetworkCollectorClient.sendOpenCollectorInventory(it.method_5667())
                }
            ))

            // Botão: Ativar/Desativar Coleta
            val orientationCollect = OrientationAllocator.next()
            val collectIcon = class_2960.method_60655("minecraft", "textures/item/feather.png")
            event.addOption(orientationCollect, InteractWheelOption(
                collectIcon,
                null,
                class_1074.method_4662("tooltip.cobblemonjob.collect.enable"),
                { null },
                {
                    NetworkCollectorClient.sendTogglePokemonCollectWork(it.method_5667())
                    class_310.method_1551().method_1507(null)
                }
            ))
        }

    }
}
