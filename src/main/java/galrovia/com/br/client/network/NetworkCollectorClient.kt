/*
 * Client networking for the collector: a receiver rebuilds CollectorConfig from server-sent JSON,
 * and two senders each wrap a single UUID, one to toggle a Pokémon's collecting work and one to
 * ask for its collector inventory to be opened.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.collector.CollectorConfig
import galrovia.com.br.collector.network.OpenCollectorInventoryPayload
import galrovia.com.br.collector.network.SyncCollectorConfigPayload
import galrovia.com.br.collector.network.TogglePokemonCollectWorkPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object NetworkCollectorClient {
    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncCollectorConfigPayload.ID) { payload, _ ->
            CollectorConfig.updateFromJson(payload.json)
        }
    }

    fun sendTogglePokemonCollectWork(uuid: UUID) {
        ClientPlayNetworking.send(TogglePokemonCollectWorkPayload(uuid))
    }

    /**
     * Only the UUID travels; no inventory contents are sent from here.
     */
    fun sendOpenCollectorInventory(uuid: UUID) {
        ClientPlayNetworking.send(OpenCollectorInventoryPayload(uuid))
    }
}
