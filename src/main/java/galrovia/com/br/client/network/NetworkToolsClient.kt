/*
 * Client networking for tool blocks: sendTogglePokemonWork sends a toggle request for one Pokémon
 * UUID, and registerClientHandlers applies server-sent JSON to ToolBlockConfig; both print a line
 * to standard output.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.tools.ToolBlockConfig
import galrovia.com.br.tools.network.SyncToolBlockConfigPayload
import galrovia.com.br.tools.network.TogglePokemonWorkPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object NetworkToolsClient {
    fun sendTogglePokemonWork(uuid: UUID) {
        // Prints on every call, so each toggle writes a line to standard output before the send.
        println("[DEBUG] Enviando toggle do Pokémon: $uuid")
        ClientPlayNetworking.send(TogglePokemonWorkPayload(uuid))
    }

    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncToolBlockConfigPayload.ID) { payload, _ ->
            println("[DEBUG] Sync de ToolBlockConfig recebida do server")
            ToolBlockConfig.updateFromJson(payload.json)
        }
    }
}
