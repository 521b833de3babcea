// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.entity.pokemon.PokemonEntity: a mob in the world
// holding a Pokemon (same uuid), owned by the Pokémon's owner, following it with its own goal.
package com.cobblemon.mod.common.entity.pokemon

import com.cobblemon.mod.common.entity.pokemon.ai.goals.PokemonFollowOwnerGoal
import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_1297
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1937
import net.minecraft.class_2561
import java.util.UUID

open class PokemonEntity(world: class_1937, val pokemon: Pokemon) : class_1308(world) {

    init {
        method_5826(pokemon.uuid)
    }

    override fun initGoals() {
        goalSelector.method_6277(5, PokemonFollowOwnerGoal(this, 1.0, 8.0, 2.0))
    }

    /** getOwner */
    fun method_35057(): class_1309? = pokemon.getOwnerPlayer()

    /** getOwnerUuid */
    fun method_6139(): UUID? = pokemon.getOwnerUUID()

    /** Every removal of a Pokémon entity goes through remove(reason). */
    override fun method_5650(reason: class_1297.class_5529) {
        remove(reason)
    }

    fun remove(reason: class_1297.class_5529) {
        super.method_5650(reason)
    }

    /** getName: the species name */
    override fun method_5477(): class_2561 = class_2561.method_30163(pokemon.species.name)
}
