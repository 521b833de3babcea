/*
 * Client-to-server request to flip collect work for one Pokémon, given by entity UUID; the server
 * reads the current state and works out the new one itself.
 */
package galrovia.com.br.collector.network

import java.util.UUID

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class TogglePokemonCollectWorkPayload(
    val uuid: UUID
) : class_8710 {
    override fun method_56479(): class_8710.class_9154<TogglePokemonCollectWorkPayload> = ID

    companion object {
        /**
         * The client must send under this exact namespace and path, or the request never reaches
         * the toggle receiver.
         */
        val ID = class_8710.class_9154<TogglePokemonCollectWorkPayload>(
            class_2960.method_60655("cobblemonjob", "toggle_pokemon_collect_work")
        )

        val CODEC: class_9139<class_9129, TogglePokemonCollectWorkPayload> =
            class_9139.method_56438(
                { value, buf ->
                    buf.method_10797(value.uuid)
                },
                { buf ->
                    val uuid = buf.method_10790()
                    TogglePokemonCollectWorkPayload(uuid)
                }
            )
    }
}
