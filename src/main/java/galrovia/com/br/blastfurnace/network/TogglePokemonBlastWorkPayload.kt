/*
 * A client-to-server request that names one Pokémon entity by UUID so the server can flip its
 * blast furnace work flag; the server also checks ownership before it changes anything.
 */
package galrovia.com.br.blastfurnace.network

import java.util.UUID

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

// Payload para alternar o trabalho de altoforno de um Pokémon
data class TogglePokemonBlastWorkPayload(
    val uuid: UUID
) : class_8710 {
    override fun method_56479(): class_8710.class_9154<TogglePokemonBlastWorkPayload> = ID

    companion object {
        val ID = class_8710.class_9154<TogglePokemonBlastWorkPayload>(class_2960.method_60655("cobblemonjob", "toggle_pokemon_blast_work"))
        /**
         * The codec writes the UUID and reads it back in the same order; the value must be the
         * entity's UUID, since the server compares it against method_5667.
         */
        val CODEC: class_9139<class_9129, TogglePokemonBlastWorkPayload> = class_9139.method_56438(
            { value: TogglePokemonBlastWorkPayload, buf: class_9129 -> buf.method_10797(value.uuid) },
            { buf: class_9129 -> TogglePokemonBlastWorkPayload(buf.method_10790()) }
        )
    }
}
