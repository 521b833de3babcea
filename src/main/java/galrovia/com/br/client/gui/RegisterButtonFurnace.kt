/*
 * Offers a furnace toggle on the Pokémon interaction wheel for species that FurnaceConfig allows.
 * The target is located by comparing each loaded PokemonEntity's method_5667 with event.pokemonID.
 * The option's action sends that id via NetworkFurnaceClient before calling method_1507(null).
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.client.network.NetworkFurnaceClient
import galrovia.com.br.furnace.FurnaceConfig
import galrovia.com.br.util.OrientationAllocator

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerFurnaceButton(event: PokemonInteractionGUICreationEvent) {
    val client = class_310.method_1551()
    val pokemon = client.field_1687?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.find { it.method_5667() == event.pokemonID }

    // When no entity matched, the let block is skipped and the wheel gets no furnace option.
    pokemon?.let {
        val pokemonName = it.pokemon.species.name.lowercase()
        if (FurnaceConfig.isAllowed(pokemonName)) {
            // One value is drawn from OrientationAllocator for each added option, and it is taken
            // only after the config check passes.
            val orientation = OrientationAllocator.next()
            val icon = class_2960.method_60655("cobblemonjob", "textures/item/furnace_on.png")

            event.addOption(orientation, InteractWheelOption(
                icon,
                null,
                class_1074.method_4662("tooltip.cobblemonjob.furnace.enable"),
                {null},
                {
                    NetworkFurnaceClient.sendTogglePokemonFurnaceWork(it.method_5667())
                    class_310.method_1551().method_1507(null)
                }
            ))
        }
    }
}
