// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.entity.pokemon.ai.goals.PokemonFollowOwnerGoal: walks
// toward the owner once it is farther than startDistance, until within stopDistance.
package com.cobblemon.mod.common.entity.pokemon.ai.goals

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_1309
import net.minecraft.class_1352

class PokemonFollowOwnerGoal(
    private val entity: PokemonEntity,
    private val speed: Double,
    private val startDistance: Double,
    private val stopDistance: Double
) : class_1352() {

    /** The owner, when alive and in the same world as the Pokémon. */
    private fun owner(): class_1309? {
        val owner = entity.method_35057() ?: return null
        if (!owner.method_5805() || owner.method_37908() !== entity.method_37908()) return null
        return owner
    }

    override fun method_6264(): Boolean {
        val owner = owner() ?: return false
        return entity.method_5858(owner) > startDistance * startDistance
    }

    override fun method_6266(): Boolean {
        val owner = owner() ?: return false
        return entity.method_5858(owner) > stopDistance * stopDistance
    }

    override fun method_6268() {
        val owner = owner() ?: return
        entity.getNavigation().method_6337(owner.method_23317(), owner.method_23318(), owner.method_23321(), speed)
    }
}
