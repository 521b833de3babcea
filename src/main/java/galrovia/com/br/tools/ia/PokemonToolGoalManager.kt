package galrovia.com.br.tools.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.mixin.MobEntityAccessor

/**
 * Utilitário para adicionar e remover o PokemonAutoMineGoal de um Pokémon.
 */
object PokemonToolGoalManager {
    /**
     * Adiciona o PokemonAutoMineGoal ao goalSelector do Pokémon.
     */
    fun addMineGoal(pokemon: PokemonEntity) {
        val mobAccessor = pokemon as MobEntityAccessor
        val alreadyHas = mobAccessor.goalSelector.method_35115().any { it.method_19058() is PokemonAutoMineGoal }
        if (!alreadyHas) {
            mobAccessor.goalSelector.method_6277(1, PokemonAutoMineGoal(pokemon))
        }
    }

    /**
     * Remove o PokemonAutoMineGoal do goalSelector do Pokémon.
     */
    fun removeMineGoal(pokemon: PokemonEntity) {
        val mobAccessor = pokemon as MobEntityAccessor
        val goals = mobAccessor.goalSelector.method_35115()
        goals.removeIf { it.method_19058() is PokemonAutoMineGoal }
    }
}
