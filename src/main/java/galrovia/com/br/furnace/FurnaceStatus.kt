/*
 * Keeps an in-memory set of the UUIDs of Pokémon whose furnace work is switched on, and attaches
 * or detaches the furnace behaviour to match. setFurnaceEnabled only changes set membership, while
 * togglePokemonFurnaceWork also adds a FurnaceGoal, or strips every FurnaceGoal, and hands
 * follow-owner behaviour back under the "furnace" key.
 */
package galrovia.com.br.furnace

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.furnace.ia.FurnaceGoal
import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.util.FollowOwnerGoals
import java.util.UUID

object FurnaceStatus {

    /**
     * Shared by every entity; adding a UUID already present or removing one that is absent changes
     * nothing.
     */
    private val activeFurnaceUsers = mutableSetOf<UUID>()

    fun isFurnaceEnabled(entity: PokemonEntity): Boolean {
        return activeFurnaceUsers.contains(entity.method_5667())
    }

    fun setFurnaceEnabled(entity: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            activeFurnaceUsers.add(entity.method_5667())
        } else {
            activeFurnaceUsers.remove(entity.method_5667())
        }
    }

    fun togglePokemonFurnaceWork(pokemon: PokemonEntity, enabled: Boolean) {
        // The flag is set before the goal is added, because FurnaceGoal's start check requires it.
        setFurnaceEnabled(pokemon, enabled)

        val mobAccessor = pokemon as MobEntityAccessor
        if (enabled) {
            // Adiciona o Goal de fornalha
            val goal = FurnaceGoal(pokemon)
            mobAccessor.goalSelector.method_6277(3, goal)

            // Also remover o FollowOwnerGoal se presente
            FollowOwnerGoals.remove(pokemon, "furnace")
        } else {
            // Remove todos os Goals de fornalha
            mobAccessor.goalSelector.method_35115().removeIf { it.method_19058() is FurnaceGoal }
            FollowOwnerGoals.restore(pokemon, "furnace")
        }
    }
}
