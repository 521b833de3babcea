/*
 * Recomputes an owned Pokémon's stamina maximum after it levels up or finishes evolving. When a
 * player joins, it sends that player the stored stats of every party member. Level-up and
 * evolution events for Pokémon with no owner player are ignored.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.LevelUpEvent
import com.cobblemon.mod.common.api.events.pokemon.evolution.EvolutionCompleteEvent
import com.cobblemon.mod.common.util.party
import galrovia.com.br.util.stamina.network.StatsNetWorkStamina
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_3222

object PokemonStatusEvents {
    fun register() {
        CobblemonEvents.LEVEL_UP_EVENT.subscribe { event: LevelUpEvent ->
            val pokemon = event.pokemon
            // The owner player is required because the Pokemon overload of
            // updateStaminaMaxIfNeeded sends its sync to that player.
            val player = pokemon.getOwnerPlayer() ?: return@subscribe

            PokemonStaminaData.updateStaminaMaxIfNeeded(pokemon, player)
        }

        CobblemonEvents.EVOLUTION_COMPLETE.subscribe { event: EvolutionCompleteEvent ->
            val pokemon = event.pokemon
            val player = pokemon.getOwnerPlayer() ?: return@subscribe

            PokemonStaminaData.updateStaminaMaxIfNeeded(pokemon, player)
        }

        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            val player = handler.field_14140
            syncAllPartyStats(player)
        }
    }

    fun syncAllPartyStats(player: class_3222) {

        val party = player.party()
        for (pokemon in party) {
            if (pokemon == null) continue

            val stats = StatsUtil.getStats(pokemon)
            // Stats go out with the campfire flag false and a count of 0, the same as every other
            // sync made outside PartyStaminaTicker.
            StatsNetWorkStamina.syncStats(pokemon, stats, player, false, 0)
        }
    }
}
