package galrovia.com.br.util

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.mixin.MobEntityAccessor
import net.minecraft.class_4135
import java.util.WeakHashMap

/**
 * Os goals de seguir o dono que cada trabalho tirou do Pokémon, guardados por trabalho, para
 * voltarem quando aquele trabalho for desativado.
 */
object FollowOwnerGoals {
    private val removed = WeakHashMap<PokemonEntity, MutableMap<String, List<class_4135>>>()

    fun remove(pokemon: PokemonEntity, job: String) {
        val goals = (pokemon as MobEntityAccessor).goalSelector.method_35115()
        val follow = goals.filter { it.method_19058().javaClass.simpleName.contains("FollowOwner") }
        goals.removeAll(follow.toSet())
        removed.getOrPut(pokemon) { mutableMapOf() }.merge(job, follow) { old, new -> old + new }
    }

    fun restore(pokemon: PokemonEntity, job: String) {
        removed[pokemon]?.remove(job)?.forEach {
            (pokemon as MobEntityAccessor).goalSelector.method_6277(it.method_19057(), it.method_19058())
        }
    }
}
