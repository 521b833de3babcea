package galrovia.com.br.smoker

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.smoker.ia.SmokerGoal
import galrovia.com.br.util.FollowOwnerGoals

/**
 * Enabled state is keyed by entity UUID in one shared in-memory set, so every goal instance for
 * the same entity sees the same flag.
 */
object SmokerStatus {
    private val activeSmokerUsers = mutableSetOf<UUID>()

    fun isSmokerEnabled(entity: PokemonEntity): Boolean =
        activeSmokerUsers.contains(entity.method_5667())

    fun setSmokerEnabled(entity: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            activeSmokerUsers.add(entity.method_5667())
        } else {
            activeSmokerUsers.remove(entity.method_5667())
        }
    }

    fun togglePokemonSmokerWork(pokemon: PokemonEntity, enabled: Boolean) {
        setSmokerEnabled(pokemon, enabled)
        pokemon as MobEntityAccessor
        if (enabled) {
            // The status is stored before the goal is added, so the goal's start check already
            // sees the entity as enabled.
            pokemon.getGoalSelector().method_6277(3, SmokerGoal(pokemon))
            // Remove o goal de seguir o dono enquanto trabalha no defumador
            FollowOwnerGoals.remove(pokemon, "smoker")
        } else {
            // The SmokerGoal entries are removed and the follow-owner goals dropped when enabling
            // are added back.
            pokemon.getGoalSelector().method_35115().removeIf { it.method_19058() is SmokerGoal }
            FollowOwnerGoals.restore(pokemon, "smoker")
        }
    }
}
