/*
 * Sets up the crafting table's networking: register declares both payload types, sends the
 * server's allowed list to each player on join, and handles client requests to open the table. A
 * request carries only a Pokémon entity UUID, which the server resolves in the requesting player's
 * own world. It then applies the same species check and replies as the chat command. register must
 * run once at startup, before any of these payloads is sent or received.
 */
package galrovia.com.br.crafting.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.crafting.CraftingTableConfig
import galrovia.com.br.crafting.portable.openCraftingTable
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_3222
import java.util.UUID

object NetworkCraftingTable {
    fun register() {
        PayloadTypeRegistry.playS2C().register(SyncCraftingTableConfigPayload.ID, SyncCraftingTableConfigPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(OpenCraftingTablePayload.ID, OpenCraftingTablePayload.CODEC)

        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            val player = handler.field_14140
            // The list is sent only on join here; a later reload reaches connected players only if
            // syncConfigWithPlayer is called again.
            syncConfigWithPlayer(player)
        }

        // Registra o Payload de C2S
        ServerPlayNetworking.registerGlobalReceiver(OpenCraftingTablePayload.ID) { payload, context ->
            val uuid = payload.uuid
            val player = context.player()

            // Verifique se o jogador existe e então chame handleOpenCraftingTable
            player?.let {
                handleOpenCraftingTable(it, uuid)
            }
        }
    }

    fun syncConfigWithPlayer(player: class_3222) {
        val json = CraftingTableConfig.toJson()
        ServerPlayNetworking.send(player, SyncCraftingTableConfigPayload(json))
    }

    private fun handleOpenCraftingTable(player: class_3222, uuid: UUID) {
        val world = player.method_51469()
        // The UUID is client-supplied, so access is decided here from the server's own list,
        // whatever the client's copy holds.
        val pokemon = world.method_27909()
            .filterIsInstance<PokemonEntity>()
            .firstOrNull { it.method_5667() == uuid }

        if (pokemon != null) {
            if (!CraftingTableConfig.isAllowed(pokemon.pokemon.species.name)) {
                player.method_7353(class_2561.method_30163("Este Pokémon não pode usar a mesa de trabalho!"), false)
                return
            }
            openCraftingTable(player) // Chama o método para abrir a mesa de trabalho
            player.method_7353(class_2561.method_30163("Mesa de trabalho aberta!"), false)
        } else {
            player.method_7353(class_2561.method_30163("Pokémon inválido."), false)
        }
    }
}
