/*
 * Keeps an in-memory set of entity UUIDs that have mining on. togglePokemonWork swaps the mine and
 * follow-owner goals and then records the flag through setEnabled.
 */
package galrovia.com.br.tools

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.tools.ia.PokemonToolGoalManager
import galrovia.com.br.util.FollowOwnerGoals
import java.util.UUID

object MiningStatus {
    /**
     * Membership alone means enabled. The set starts empty, so every Pokémon counts as disabled
     * until it is added.
     */
    private val activeMiners = mutableSetOf<UUID>()

    fun isEnabled(entity: PokemonEntity): Boolean {
        return entity.method_5667() in activeMiners
    }

    /**
     * Adding a UUID that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    fun setEnabled(entity: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            activeMiners.add(entity.method_5667())
        } else {
            activeMiners.remove(entity.method_5667())
        }
    }

    fun togglePokemonWork(pokemon: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            PokemonToolGoalManager.addMineGoal(pokemon)
            FollowOwnerGoals.remove(pokemon, "mining")
        } else {
            PokemonToolGoalManager.removeMineGoal(pokemon)
            FollowOwnerGoals.restore(pokemon, "mining")
        }

        setEnabled(pokemon, enabled)
    }
}
