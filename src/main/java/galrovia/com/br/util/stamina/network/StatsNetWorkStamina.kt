/*
 * Sends a Pokémon's stats from the server to clients as a StatsSyncPayload. registerServer must
 * run before any send so the payload type is registered for server-to-client play. The public
 * overloads resolve a UUID and a recipient list, either one given player or the players in the
 * entity's world within 64 blocks. They all end in the private method, which builds one payload
 * and sends it to each recipient.
 */
package galrovia.com.br.util.stamina.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import java.util.UUID
import galrovia.com.br.util.stamina.StatsData
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_3222

object StatsNetWorkStamina{

    fun registerServer() {
        PayloadTypeRegistry.playS2C()
            .register(StatsSyncPayload.ID, StatsSyncPayload.CODEC)
    }

    /**
     * campfireLevel has no default here, so callers must pass it, although campfireBuff defaults
     * to false.
     */
    fun syncStats(
        entity: PokemonEntity,
        stats: StatsData,
        campfireBuff: Boolean = false,
        campfireLevel: Int,
    ) {
        val uuid = entity.method_5667()
        // only players within 64 blocks of the entity
        val players = entity.method_37908().method_18456()
            .filterIsInstance<class_3222>()
            .filter { it.method_5858(entity) < 64 * 64 }

        syncStats(uuid, stats, players, campfireBuff, campfireLevel)
    }

    fun syncStats(
        pokemon: Pokemon,
        stats: StatsData,
        player: class_3222,
        campfireBuff: Boolean = false,
        campfireLevel: Int,
    ) {
        val uuid = pokemon.uuid
        syncStats(uuid, stats, listOf(player), campfireBuff, campfireLevel)
    }

    fun syncStats(
        entity: PokemonEntity,
        stats: StatsData,
        player: class_3222,
        campfireBuff: Boolean = false,
        campfireLevel: Int = 0,
    ) {
        syncStats(entity.pokemon, stats, player, campfireBuff, campfireLevel)
    }

    private fun syncStats(
        uuid: UUID,
        stats: StatsData,
        players: List<class_3222>,
        campfireBuff: Boolean,
        campfireLevel: Int,
    ) {
        // Campfire values come from the parameters; stats.campfireBuff and stats.campfireLevel are
        // ignored.
        val payload = StatsSyncPayload(
            uuid = uuid,
            level = stats.level,
            xp = stats.xp,
            stamina = stats.stamina,
            staminaMax = stats.staminaMax,
            lastStaminaUpdate = stats.lastStaminaUpdate,
            campfireBuff = campfireBuff,
            campfireLevel = campfireLevel,
        )

        // The payload is built once and shared; an empty list sends nothing.
        players.forEach { player ->
            ServerPlayNetworking.send(player, payload)
        }
    }

}
