/*
 * Tracks, by entity UUID, which Pokémon are in blast-furnace work mode and swaps their AI goals to
 * match. Enabling adds a BlastFurnaceGoal and removes the follow-owner goals under the
 * "blastfurnace" key. Disabling removes every BlastFurnaceGoal and restores the goals under that
 * same key.
 */
package galrovia.com.br.blastfurnace

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import galrovia.com.br.blastfurnace.ia.BlastFurnaceGoal
import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.util.FollowOwnerGoals

object BlastFurnaceStatus {

    /**
     * Kept only in memory and keyed by entity UUID, so the state does not outlive the running
     * server.
     */
    private val activeBlastUsers = mutableSetOf<UUID>()

    fun isBlastEnabled(entity: PokemonEntity): Boolean {
        return entity.method_5667() in activeBlastUsers
    }

    fun setBlastEnabled(entity: PokemonEntity, enabled: Boolean) {
        if (enabled) {
            activeBlastUsers.add(entity.method_5667())
        } else {
            activeBlastUsers.remove(entity.method_5667())
        }
    }

    /**
     * Enabling does not check for an existing BlastFurnaceGoal, while disabling removes all of
     * them, so one disable clears any number of enables.
     */
    fun togglePokemonBlastWork(pokemon: PokemonEntity, enabled: Boolean) {
        setBlastEnabled(pokemon, enabled)

        // The cast relies on MobEntityAccessor being applied to the entity's class; otherwise it
        // throws ClassCastException.
        val accessor = pokemon as MobEntityAccessor

        if (enabled) {
            // In a Minecraft goal selector, lower numbers take priority, so 3 ranks this goal
            // against the Pokémon's other goals.
            accessor.goalSelector.method_6277(3, BlastFurnaceGoal(pokemon))
            // Drop the follow-owner goal so it doesn't pull the Pokémon away from the furnace
            FollowOwnerGoals.remove(pokemon, "blastfurnace")
        } else {
            // Goal selector entries wrap their goals, so each inner goal is unwrapped before the
            // type check.
            accessor.goalSelector.method_35115().removeIf { goal ->
                goal.method_19058() is BlastFurnaceGoal
            }
            FollowOwnerGoals.restore(pokemon, "blastfurnace")
        }
    }
}
