// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.pokemon.Pokemon: species, level, moves, shininess,
// persistent NBT data, state and owner; plain behaviour for the example host.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.LevelUpEvent
import com.cobblemon.mod.common.api.events.pokemon.evolution.EvolutionCompleteEvent
import com.cobblemon.mod.common.api.moves.Move
import com.cobblemon.mod.common.api.moves.MoveSet
import com.cobblemon.mod.common.api.moves.MoveTemplate
import com.cobblemon.mod.common.pokemon.activestate.InactivePokemonState
import com.cobblemon.mod.common.pokemon.activestate.PokemonState
import net.minecraft.class_2487
import net.minecraft.class_3222
import java.util.UUID

class Pokemon(
    species: Species,
    level: Int = 1,
    moveNames: List<String> = emptyList(),
    shiny: Boolean = false
) {
    // Seeded, so the example hands out the same uuids on every run
    val uuid: UUID = UUID(uuids.nextLong(), uuids.nextLong())
    var species: Species = species
        private set
    private var level: Int = level
    val shiny: Boolean = shiny
    val moveSet = MoveSet()
    val persistentData = class_2487()
    var state: PokemonState = InactivePokemonState()

    /** A plain stand-in for the HP stat: grows with the level. */
    val maxHealth: Int
        get() = 10 + level * 2

    private var ownerRef: class_3222? = null

    init {
        for (name in moveNames) moveSet.add(Move(MoveTemplate(name)))
    }

    fun getOwnerUUID(): UUID? = ownerRef?.method_5667()

    fun getOwnerPlayer(): class_3222? = ownerRef

    /** Host: set by the party store when the Pokémon joins or leaves a player's party. */
    fun setOwner(player: class_3222?) {
        ownerRef = player
    }

    /** Host: raises the level and posts LEVEL_UP_EVENT. */
    fun levelUp(levels: Int) {
        level += levels
        CobblemonEvents.LEVEL_UP_EVENT.post(LevelUpEvent(this))
    }

    /** Host: becomes the given species and posts EVOLUTION_COMPLETE. */
    fun evolveInto(newSpecies: Species) {
        species = newSpecies
        CobblemonEvents.EVOLUTION_COMPLETE.post(EvolutionCompleteEvent(this))
    }

    private companion object {
        val uuids = java.util.Random(0)
    }
}
