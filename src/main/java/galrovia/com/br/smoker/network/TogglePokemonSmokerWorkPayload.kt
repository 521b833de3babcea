/*
 * A client request that names, by UUID, the one Pokémon entity whose smoker work should flip. The
 * server decides the new state itself.
 */
package galrovia.com.br.smoker.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139
import java.util.UUID

data class TogglePokemonSmokerWorkPayload(val uuid: UUID) : class_8710 {
    override fun method_56479(): class_8710.class_9154<TogglePokemonSmokerWorkPayload> = ID
    companion object {
        val ID = class_8710.class_9154<TogglePokemonSmokerWorkPayload>(
            class_2960.method_60655("cobblemonjob", "toggle_pokemon_smoker_work")
        )
        /**
         * The UUID is the only field, so the write and the read must stay matched one to one.
         */
        val CODEC = class_9139.method_56438<class_9129, TogglePokemonSmokerWorkPayload>(
            { payload, buf -> buf.method_10797(payload.uuid) },
            { buf -> TogglePokemonSmokerWorkPayload(buf.method_10790()) }
        )
    }
}
