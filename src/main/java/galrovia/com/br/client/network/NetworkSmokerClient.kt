/*
 * Client networking for the smoker: a receiver applies each SyncSmokerConfigPayload's JSON to
 * SmokerConfig, replacing what the client held, and sendTogglePokemonSmokerWork sends a toggle
 * request for one Pokémon UUID.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.smoker.SmokerConfig
import galrovia.com.br.smoker.network.SyncSmokerConfigPayload
import galrovia.com.br.smoker.network.TogglePokemonSmokerWorkPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object NetworkSmokerClient {
    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncSmokerConfigPayload.ID) { payload, _ ->
            SmokerConfig.updateFromJson(payload.json)
        }
    }

    fun sendTogglePokemonSmokerWork(uuid: UUID) {
        ClientPlayNetworking.send(TogglePokemonSmokerWorkPayload(uuid))
    }
}
