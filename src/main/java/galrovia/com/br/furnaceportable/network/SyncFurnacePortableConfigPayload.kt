/*
 * Carries the config as JSON text from server to client. NetworkFurnacePortable registers it as a
 * server-to-client payload and sends one, built from FurnacePortable.toJson(), to each player when
 * they join.
 */
package galrovia.com.br.furnaceportable.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class SyncFurnacePortableConfigPayload(val json: String) : class_8710 {
    override fun method_56479(): class_8710.class_9154<SyncFurnacePortableConfigPayload> = ID

    companion object {
        val ID: class_8710.class_9154<SyncFurnacePortableConfigPayload> =
            class_8710.class_9154(class_2960.method_60655("cobblemonjob", "sync_furnaceportable_config"))
        /**
         * The codec writes the JSON as a single string and reads one back, so the whole config
         * travels in one field and grows with the number of listed species.
         */
        val CODEC: class_9139<class_9129, SyncFurnacePortableConfigPayload> =
            class_9139.method_56438(
                { pkt: SyncFurnacePortableConfigPayload, buf: class_9129 -> buf.method_10814(pkt.json) },
                { buf: class_9129 -> SyncFurnacePortableConfigPayload(buf.method_19772()) }
            )
    }
}
