/*
 * Client networking for the furnace: each incoming sync payload replaces FurnaceConfig from its
 * JSON, and sendTogglePokemonFurnaceWork sends one Pokémon UUID in a toggle request.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.furnace.FurnaceConfig
import galrovia.com.br.furnace.network.SyncFurnaceConfigPayload
import galrovia.com.br.furnace.network.TogglePokemonFurnaceWorkPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object NetworkFurnaceClient {
    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncFurnaceConfigPayload.ID) { payload, _ ->
            FurnaceConfig.updateFromJson(payload.json)
        }
    }

    fun sendTogglePokemonFurnaceWork(uuid: UUID) {
        ClientPlayNetworking.send(TogglePokemonFurnaceWorkPayload(uuid))
    }
}
