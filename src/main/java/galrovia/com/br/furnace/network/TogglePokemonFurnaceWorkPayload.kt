/*
 * Carries one entity UUID from client to server as a request to toggle that Pokémon's furnace
 * work. CODEC writes the UUID with method_10797 and reads it with method_10790. ID names the
 * channel cobblemonjob:toggle_pokemon_furnace_work, which NetworkFurnace registers as
 * client-to-server.
 */
package galrovia.com.br.furnace.network

import java.util.UUID

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class TogglePokemonFurnaceWorkPayload(val uuid: UUID) : class_8710 {
    override fun method_56479(): class_8710.class_9154<TogglePokemonFurnaceWorkPayload> = ID

    companion object {
        val ID: class_8710.class_9154<TogglePokemonFurnaceWorkPayload> =
            class_8710.class_9154(class_2960.method_60655("cobblemonjob", "toggle_pokemon_furnace_work"))
        val CODEC: class_9139<class_9129, TogglePokemonFurnaceWorkPayload> = class_9139.method_56438(
            { payload, buf -> buf.method_10797(payload.uuid) },
            { buf -> TogglePokemonFurnaceWorkPayload(buf.method_10790()) }
        )
    }
}
