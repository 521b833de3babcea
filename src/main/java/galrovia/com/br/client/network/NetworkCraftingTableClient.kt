/*
 * Client networking for the crafting table: the registered receiver overwrites CraftingTableConfig
 * with the JSON carried by each sync payload, and sendOpenCraftingTable puts the given UUID into
 * an open request.
 */
package galrovia.com.br.client.network

import java.util.UUID

import galrovia.com.br.crafting.CraftingTableConfig
import galrovia.com.br.crafting.network.OpenCraftingTablePayload
import galrovia.com.br.crafting.network.SyncCraftingTableConfigPayload

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object NetworkCraftingTableClient {
    fun registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(SyncCraftingTableConfigPayload.ID) { payload, _ ->
            CraftingTableConfig.updateFromJson(payload.json)
        }
    }

    fun sendOpenCraftingTable(uuid: UUID) {
        ClientPlayNetworking.send(OpenCraftingTablePayload(uuid))
    }
}
