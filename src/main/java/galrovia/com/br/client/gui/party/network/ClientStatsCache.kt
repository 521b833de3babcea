/*
 * Holds the latest StatsData per Pokémon UUID on the client; update overwrites any earlier entry,
 * get returns null when none exists, and no member removes entries.
 */
package galrovia.com.br.client.gui.party.network

import java.util.UUID

import galrovia.com.br.util.stamina.StatsData

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object ClientStatsCache {
    private val cache = mutableMapOf<UUID, StatsData>()

    fun update(uuid: UUID, stats: StatsData) {
        cache[uuid] = stats
    }

    fun get(uuid: UUID): StatsData? = cache[uuid]
}
