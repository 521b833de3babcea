/*
 * Adds a blast furnace toggle to the Pokémon interaction wheel when the clicked entity's species
 * passes BlastFurnaceConfig. The entity is found by matching its method_5667 value to
 * event.pokemonID. Choosing the option sends that id through NetworkBlastFurnaceClient and then
 * calls method_1507(null) on the client instance.
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.blastfurnace.BlastFurnaceConfig
import galrovia.com.br.client.network.NetworkBlastFurnaceClient
import galrovia.com.br.util.OrientationAllocator

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerBlastFurnaceButton(event: PokemonInteractionGUICreationEvent) {
    val client = class_310.method_1551()
    // Linear scan over every entity from method_18112. The result is null if field_1687 is null or
    // no PokemonEntity matches, and then no option is added.
    val pokemon = client.field_1687?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.find { it.method_5667() == event.pokemonID }

    pokemon?.let {
        // Lowercased before the config lookup, so a species named Charmander is checked as
        // charmander.
        val pokemonName = it.pokemon.species.name.lowercase()
        if (BlastFurnaceConfig.isAllowed(pokemonName)) {
            val orientation = OrientationAllocator.next()
            val icon = class_2960.method_60655("cobblemonjob", "textures/item/blast_furnace.png")

            event.addOption(orientation, InteractWheelOption(
                icon,
                null,
                class_1074.method_4662("tooltip.cobblemonjob.blast_furnace.enable"),
                {null},
                {
                    NetworkBlastFurnaceClient.sendTogglePokemonBlastFurnaceWork(it.method_5667())
                    class_310.method_1551().method_1507(null)
                }
            ))
        }
    }
}
