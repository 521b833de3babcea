/*
 * Connects the client to the blast furnace feature over Fabric networking: registerClientHandlers
 * installs a receiver that replaces BlastFurnaceConfig with the server's JSON, and
 * sendTogglePokemonBlastFurnaceWork sends a toggle request carrying one Pokémon UUID.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.blastfurnace.BlastFurnaceConfig
import galrovia.com.br.blastfurnace.network.SyncBlastConfigPayload
import galrovia.com.br.blastfurnace.network.TogglePokemonBlastWorkPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

/**
 * Handlers cliente Blast Furnace.
 */
@Environment(EnvType.CLIENT)
object NetworkBlastFurnaceClient {

    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncBlastConfigPayload.ID) { payload, _ ->
            BlastFurnaceConfig.updateFromJson(payload.json)
        }
    }

    fun sendTogglePokemonBlastFurnaceWork(uuid: UUID) {
        ClientPlayNetworking.send(TogglePokemonBlastWorkPayload(uuid))
    }
}
