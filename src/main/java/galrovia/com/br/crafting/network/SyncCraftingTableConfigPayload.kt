/*
 * Defines the server-to-client payload carrying the allowed-species JSON from
 * CraftingTableConfig.toJson as one string under the channel
 * cobblemonjob:sync_craftingtable_config.
 */
package galrovia.com.br.crafting.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncCraftingTableConfigPayload(val json: String) : class_8710 {
    companion object {
        val ID: class_8710.class_9154<SyncCraftingTableConfigPayload> = class_8710.class_9154(class_2960.method_60655("cobblemonjob", "sync_craftingtable_config"))
        val CODEC: class_9139<class_9129, SyncCraftingTableConfigPayload> =
            class_9139.method_56438(
                { payload, buf -> buf.method_10814(payload.json) },
                { buf -> SyncCraftingTableConfigPayload(buf.method_19772()) }
            )
    }

    override fun method_56479(): class_8710.class_9154<SyncCraftingTableConfigPayload> {
        return ID
    }
}
