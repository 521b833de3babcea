/*
 * Carries the whole SmokerConfig as one JSON string from server to client, under the cobblemonjob
 * namespace.
 */
package galrovia.com.br.smoker.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncSmokerConfigPayload(val json: String) : class_8710 {
    override fun method_56479(): class_8710.class_9154<SyncSmokerConfigPayload> = ID
    companion object {
        val ID = class_8710.class_9154<SyncSmokerConfigPayload>(
            class_2960.method_60655("cobblemonjob", "sync_smoker_config")
        )
        /**
         * The encoder writes exactly one string and the decoder reads exactly one, so both sides
         * must stay in step.
         */
        val CODEC = class_9139.method_56438<class_9129, SyncSmokerConfigPayload>(
            { payload, buf -> buf.method_10814(payload.json) },
            { buf -> SyncSmokerConfigPayload(buf.method_19772()) }
        )
    }
}
