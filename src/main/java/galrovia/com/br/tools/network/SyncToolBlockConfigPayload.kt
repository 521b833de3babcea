/*
 * Carries the whole tool block config from server to client as a single JSON string. The codec
 * writes and reads just that string, and the id under namespace "cobblemonjob" must match the one
 * the client registers.
 */
package galrovia.com.br.tools.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncToolBlockConfigPayload(val json: String) : class_8710 {
    override fun method_56479(): class_8710.class_9154<SyncToolBlockConfigPayload> = ID

    companion object {
        val ID: class_8710.class_9154<SyncToolBlockConfigPayload> = class_8710.class_9154<SyncToolBlockConfigPayload>(class_2960.method_60655("cobblemonjob", "sync_tool_block_config"))
        val CODEC: class_9139<class_9129, SyncToolBlockConfigPayload> = class_9139.method_56438<class_9129, SyncToolBlockConfigPayload>(
            { payload, buf -> buf.method_10814(payload.json) },
            { buf -> SyncToolBlockConfigPayload(buf.method_19772()) }
        )
    }
}
