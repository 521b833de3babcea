/*
 * Defines the stats sync packet: a UUID, four ints, a long timestamp, a campfire flag and a
 * campfire level. ID names the channel, and method_56479 returns it so the networking layer can
 * route the packet. CODEC writes and reads the fields in one fixed order. The server registers ID
 * and CODEC for server-to-client play, and the client registers its receiver under the same ID.
 */
package galrovia.com.br.util.stamina.network

import java.util.UUID
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class StatsSyncPayload(
    val uuid: UUID,
    val level: Int,
    val xp: Int,
    val stamina: Int,
    val staminaMax: Int,
    val lastStaminaUpdate: Long,
    val campfireBuff: Boolean,
    val campfireLevel: Int
) : class_8710 {

    override fun method_56479(): class_8710.class_9154<StatsSyncPayload> = ID

    companion object {

        val ID: class_8710.class_9154<StatsSyncPayload> =
            class_8710.class_9154(
                class_2960.method_60655("cobblemonjob", "stats_sync")
            )

        val CODEC: class_9139<class_9129, StatsSyncPayload> =
            class_9139.method_56438(
                { payload, buf ->
                    buf.method_10797(payload.uuid)
                    // The write order must match the read lambda below exactly: uuid, four ints,
                    // long, boolean, int. Any mismatch shifts every later field.
                    buf.method_53002(payload.level)
                    buf.method_53002(payload.xp)
                    buf.method_53002(payload.stamina)
                    buf.method_53002(payload.staminaMax)
                    buf.method_52974(payload.lastStaminaUpdate)
                    buf.method_52964(payload.campfireBuff)
                    buf.method_53002(payload.campfireLevel)
                },
                { buf ->
                    StatsSyncPayload(
                        buf.method_10790(),
                        buf.readInt(),
                        buf.readInt(),
                        buf.readInt(),
                        buf.readInt(),
                        buf.readLong(),
                        buf.readBoolean(),
                        buf.readInt()
                    )
                }
            )
    }
}
