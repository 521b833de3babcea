/*
 * On the client, a receiver for StatsSyncPayload rebuilds a StatsData from each packet and passes
 * it to ClientStatsCache under the Pokémon's UUID.
 */
package galrovia.com.br.util.stamina.network

import galrovia.com.br.client.gui.party.network.ClientStatsCache
import galrovia.com.br.util.stamina.StatsData
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object StatsNetworkStaminaClient {

    fun registerClient() {
        // The arguments are positional, so their order must match the StatsData constructor:
        // level, xp, stamina, staminaMax, lastStaminaUpdate, campfireBuff, campfireLevel.
        ClientPlayNetworking.registerGlobalReceiver(StatsSyncPayload.ID) { payload, context ->
            ClientStatsCache.update(
                payload.uuid,
                StatsData(
                    payload.level,
                    payload.xp,
                    payload.stamina,
                    payload.staminaMax,
                    payload.lastStaminaUpdate,
                    payload.campfireBuff,
                    payload.campfireLevel
                )
            )
        }
    }
}
