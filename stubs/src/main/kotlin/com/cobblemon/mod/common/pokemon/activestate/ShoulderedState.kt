// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.pokemon.activestate.ShoulderedState: the Pokémon
// sits on a player's shoulder.
package com.cobblemon.mod.common.pokemon.activestate

import net.minecraft.class_3222
import java.util.UUID

class ShoulderedState(private val playerUUID: UUID) : PokemonState() {
    /** The Pokémon holding this state is shouldered by that player. */
    fun isStillShouldered(player: class_3222): Boolean = player.method_5667() == playerUUID
}
