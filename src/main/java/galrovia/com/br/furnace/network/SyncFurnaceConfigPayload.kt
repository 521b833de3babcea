/*
 * Carries the furnace config as one JSON string from server to client. CODEC writes the string
 * with method_10814 and reads it back with method_19772. ID names the channel
 * cobblemonjob:sync_furnace_config, which NetworkFurnace registers as server-to-client.
 */
package galrovia.com.br.furnace.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncFurnaceConfigPayload(val json: String) : class_8710 {
    override fun method_56479(): class_8710.class_9154<SyncFurnaceConfigPayload> = ID

    companion object {
        val ID: class_8710.class_9154<SyncFurnaceConfigPayload> =
            class_8710.class_9154(class_2960.method_60655("cobblemonjob", "sync_furnace_config"))
        val CODEC: class_9139<class_9129, SyncFurnaceConfigPayload> = class_9139.method_56438(
            { payload, buf -> buf.method_10814(payload.json) },
            { buf -> SyncFurnaceConfigPayload(buf.method_19772()) }
        )
    }
}
