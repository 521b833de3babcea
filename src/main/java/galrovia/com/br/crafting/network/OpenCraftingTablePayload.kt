/*
 * Defines the client-to-server request to open the crafting table, holding one Pokémon entity UUID
 * under the channel cobblemonjob:open_crafting_table.
 */
package galrovia.com.br.crafting.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139
import java.util.UUID

data class OpenCraftingTablePayload(val uuid: UUID) : class_8710 {

    companion object {
        val ID: class_8710.class_9154<OpenCraftingTablePayload> = class_8710.class_9154(class_2960.method_60655("cobblemonjob", "open_crafting_table"))

        val CODEC: class_9139<class_9129, OpenCraftingTablePayload> =
            class_9139.method_56438(
                { payload, buf -> buf.method_10797(payload.uuid) },
                { buf -> OpenCraftingTablePayload(buf.method_10790()) }
            )
    }

    override fun method_56479(): class_8710.class_9154<OpenCraftingTablePayload> = ID
}
