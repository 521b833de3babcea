// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent:
// the interaction wheel of one Pokémon being built; handlers add options.
package com.cobblemon.mod.common.api.events.pokemon.interaction

import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.client.gui.interact.wheel.Orientation
import java.util.UUID

class PokemonInteractionGUICreationEvent(val pokemonID: UUID) {
    private val added = mutableListOf<Pair<Orientation, InteractWheelOption>>()

    /** Host: the options added, in order, with their orientation. */
    val options: List<Pair<Orientation, InteractWheelOption>>
        get() = added.toList()

    fun addOption(position: Orientation, option: InteractWheelOption) {
        added.add(position to option)
    }
}
