package galrovia.com.br.collector

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.collector.ia.PokemonGoalManager
import galrovia.com.br.mixin.MobEntityAccessor
import net.minecraft.class_4135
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

    fun togglePokemonCollectWork(pokemon: PokemonEntity, enabled: Boolean) {
        setEnabled(pokemon, enabled)
        val accessor: MobEntityAccessor = pokemon as MobEntityAccessor

        if (enabled) {
            PokemonGoalManager.addCollectGoal(pokemon)

            // Remove os goals de seguir o dono enquanto coleta
            accessor.goalSelector.method_35115().removeIf { isFollowOwnerGoal(it) }
        } else {
            PokemonGoalManager.removeCollectGoal(pokemon)
        }
    }

    private fun isFollowOwnerGoal(goal: class_4135): Boolean {
        val goalClassName = goal.method_19058().javaClass.simpleName
        return goalClassName.contains("FollowOwner")
    }

}
