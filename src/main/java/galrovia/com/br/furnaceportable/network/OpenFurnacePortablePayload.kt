/*
 * Carries the UUID of a Pokémon that a client asks the server to open the portable workstation
 * for. NetworkFurnacePortable registers its ID and codec as a client-to-server payload, and its
 * receiver hands the decoded uuid to the open handler.
 */
package galrovia.com.br.furnaceportable.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139
import java.util.UUID

data class OpenFurnacePortablePayload(val uuid: UUID) : class_8710 {
    override fun method_56479(): class_8710.class_9154<OpenFurnacePortablePayload> = ID

    companion object {
        val ID: class_8710.class_9154<OpenFurnacePortablePayload> =
            class_8710.class_9154(class_2960.method_60655("cobblemonjob", "open_furnaceportable"))
        /**
         * The encoder writes only the UUID and the decoder reads one back, so the UUID is the
         * whole body and the two sides must stay in this order.
         */
        val CODEC: class_9139<class_9129, OpenFurnacePortablePayload> =
            class_9139.method_56438(
                { pkt: OpenFurnacePortablePayload, buf: class_9129 -> buf.method_10797(pkt.uuid) },
                { buf: class_9129 -> OpenFurnacePortablePayload(buf.method_10790()) }
            )
    }
}
