/*
 * Server-to-client payload that carries the whole collector config as one JSON string, built from
 * CollectorConfig.toJson().
 */
package galrovia.com.br.collector.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncCollectorConfigPayload(
    val json: String
) : class_8710 {
    override fun method_56479(): class_8710.class_9154<SyncCollectorConfigPayload> = ID

    companion object{
        val ID = class_8710.class_9154<SyncCollectorConfigPayload>(
            class_2960.method_60655("cobblemonjob", "sync_collector_config")
        )
        /**
         * The JSON travels as a single string field that the decoder reads straight back, so write
         * order and read order stay symmetric.
         */
        val CODEC: class_9139<class_9129, SyncCollectorConfigPayload> =
            class_9139.method_56438(
                { value, buf ->
                    buf.method_10814(value.json)
                },
                { buf ->
                    val json = buf.method_19772()
                    SyncCollectorConfigPayload(json)
                }
            )
    }
}
