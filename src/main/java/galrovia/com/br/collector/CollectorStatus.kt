/*
 * Tracks which Pokémon entities have collecting switched on, as a set of the UUIDs their
 * method_5667 returns, and swaps their AI goals when that state changes.
 */
package galrovia.com.br.collector

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.collector.ia.PokemonGoalManager
import galrovia.com.br.util.FollowOwnerGoals
import java.util.UUID

object CollectorStatus {
    private val activeCollectors = mutableSetOf<UUID>()

    fun isEnabled(entity: PokemonEntity): Boolean = activeCollectors.contains(entity.method_5667())

    fun setEnabled(entity: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            activeCollectors.add(entity.method_5667())
        } else {
            activeCollectors.remove(entity.method_5667())
        }
    }

    /**
     * Records the flag first, then adds the collect goal and removes the 'collector' follow-owner
     * goals, or does the reverse; calling again with the same flag reruns the goal changes.
     */
    fun togglePokemonCollectWork(pokemon: PokemonEntity, enabled: Boolean) {
        setEnabled(pokemon, enabled)

        if (enabled) {
            PokemonGoalManager.addCollectGoal(pokemon)

            // Remove os goals de seguir o dono enquanto coleta
            FollowOwnerGoals.remove(pokemon, "collector")
        } else {
            PokemonGoalManager.removeCollectGoal(pokemon)
            FollowOwnerGoals.restore(pokemon, "collector")
        }
    }

}
