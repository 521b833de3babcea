package galrovia.com.br.tools

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.tools.ia.PokemonToolGoalManager
import java.util.UUID

object MiningStatus {
    private val activeMiners = mutableSetOf<UUID>()

    fun isEnabled(entity: PokemonEntity): Boolean {
        return entity.method_5667() in activeMiners
    }

    fun setEnabled(entity: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            activeMiners.add(entity.method_5667())
        } else {
            activeMiners.remove(entity.method_5667())
        }
    }

    fun togglePokemonWork(pokemon: PokemonEntity, enabled: Boolean) {
        val accessor = pokemon as MobEntityAccessor

        if (enabled) {
            PokemonToolGoalManager.addMineGoal(pokemon)
            accessor.goalSelector.method_35115().removeIf {
                it.method_19058().javaClass.simpleName.contains("FollowOwner")
            }
        } else {
            PokemonToolGoalManager.removeMineGoal(pokemon)
        }

        setEnabled(pokemon, enabled)
    }
}
