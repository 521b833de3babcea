/*
 * Carries the whole blast furnace config from server to client as one JSON string; ID names the
 * payload type that register uses and that method_56479 returns.
 */
package galrovia.com.br.blastfurnace.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncBlastConfigPayload(val json: String) : class_8710 {
    companion object {
        val ID = class_8710.class_9154<SyncBlastConfigPayload>(class_2960.method_60655("cobblemonjob", "sync_blast_config"))
        /**
         * The encoder writes exactly one string and the decoder reads exactly one, so both sides
         * must keep this single-field order.
         */
        val CODEC: class_9139<class_9129, SyncBlastConfigPayload> = class_9139.method_56438(
            { value: SyncBlastConfigPayload, buf: class_9129 -> buf.method_10814(value.json) },
            { buf: class_9129 -> SyncBlastConfigPayload(buf.method_19772()) }
        )
    }
    override fun method_56479(): class_8710.class_9154<SyncBlastConfigPayload> = ID
}
