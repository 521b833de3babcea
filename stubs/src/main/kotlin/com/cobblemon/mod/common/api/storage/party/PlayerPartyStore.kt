// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.storage.party.PlayerPartyStore: a player's six
// party slots, iterated over the occupied ones.
package com.cobblemon.mod.common.api.storage.party

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_3222

class PlayerPartyStore(private val player: class_3222) : Iterable<Pokemon> {
    private val slots = arrayOfNulls<Pokemon>(6)

    override fun iterator(): Iterator<Pokemon> = slots.filterNotNull().iterator()

    /** Host: puts the Pokémon in the first free slot and makes the player its owner; false when full. */
    fun add(pokemon: Pokemon): Boolean {
        val index = slots.indexOfFirst { it == null }
        if (index < 0) return false
        slots[index] = pokemon
        pokemon.setOwner(player)
        return true
    }

    /** Host: takes the Pokémon out of the party and clears its owner; false when it is not here. */
    fun remove(pokemon: Pokemon): Boolean {
        val index = slots.indexOf(pokemon)
        if (index < 0) return false
        slots[index] = null
        pokemon.setOwner(null)
        return true
    }
}
