/*
 * Client-to-server request naming one Pokémon entity by UUID. The codec writes and reads only that
 * UUID, and NetworkTools registers its receiver under this id, so ID and CODEC must stay in step
 * with the client.
 */
package galrovia.com.br.tools.network

import java.util.UUID

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class TogglePokemonWorkPayload(val uuid: UUID) : class_8710 {
    override fun method_56479(): class_8710.class_9154<TogglePokemonWorkPayload> = ID

    companion object {
        val ID: class_8710.class_9154<TogglePokemonWorkPayload> = class_8710.class_9154<TogglePokemonWorkPayload>(class_2960.method_60655("cobblemonjob", "toggle_pokemon_work"))
        val CODEC: class_9139<class_9129, TogglePokemonWorkPayload> = class_9139.method_56438<class_9129, TogglePokemonWorkPayload>(
            { payload, buf -> buf.method_10797(payload.uuid) },
            { buf -> TogglePokemonWorkPayload(buf.method_10790()) }
        )
    }
}
