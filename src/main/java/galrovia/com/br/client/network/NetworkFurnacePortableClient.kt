/*
 * Client networking for the portable furnace: registerClientHandlers makes each sync payload
 * overwrite FurnacePortable's settings from its JSON, and open requests go out through
 * sendOpenFurnacePortable. Here the JSON goes to FurnacePortable itself, not to a separate config
 * object as in the other network handlers.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.furnaceportable.FurnacePortable
import galrovia.com.br.furnaceportable.network.OpenFurnacePortablePayload
import galrovia.com.br.furnaceportable.network.SyncFurnacePortableConfigPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object NetworkFurnacePortableClient {
    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncFurnacePortableConfigPayload.ID) { payload, _ ->
            FurnacePortable.updateFromJson(payload.json)
        }
    }

    /**
     * Sends an open request carrying only the UUID.
     */
    fun sendOpenFurnacePortable(uuid: UUID) {
        ClientPlayNetworking.send(OpenFurnacePortablePayload(uuid))
    }
}
