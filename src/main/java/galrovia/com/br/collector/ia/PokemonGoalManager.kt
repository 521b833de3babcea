/*
 * Attaches or detaches the collect goal on a pokemon's goal selector, reached through
 * MobEntityAccessor.
 */
package galrovia.com.br.collector.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.collector.CollectorConfig
import galrovia.com.br.mixin.MobEntityAccessor

object PokemonGoalManager {

    fun addCollectGoal(pokemon: PokemonEntity) {
        val mobAccessor = pokemon as MobEntityAccessor
        val speciesName = pokemon.pokemon.species.name.lowercase()
        val rows = CollectorConfig.getRowsFor(speciesName)
        // Slots are rows of nine from the species config, so 3 rows give 27 slots.
        val maxSlots = rows * 9

        // Adding only when no PokemonAutoCollectGoal is present stops repeated calls from stacking
        // goals, but a changed row count only applies after removeCollectGoal.
        val hasCollectGoal = mobAccessor.goalSelector.method_35115()
            .any { it.method_19058() is PokemonAutoCollectGoal }
        if (!hasCollectGoal) {
            mobAccessor.goalSelector.method_6277(2, PokemonAutoCollectGoal(pokemon, maxSlots))
        }
    }

    fun removeCollectGoal(pokemon: PokemonEntity) {
        val mobAccessor = pokemon as MobEntityAccessor
        mobAccessor.goalSelector.method_35115().removeIf { it.method_19058() is PokemonAutoCollectGoal }
    }
}
