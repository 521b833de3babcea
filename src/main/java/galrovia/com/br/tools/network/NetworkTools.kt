/*
 * Sets up the server side of the two custom packets: it registers both payload types, a receiver
 * that flips the work status of one Pokémon the sender owns, and a join hook that sends the tool
 * block config to each connecting player as JSON. Payload types are registered first because the
 * receiver and the send call rely on them.
 */
package galrovia.com.br.tools.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import galrovia.com.br.tools.MiningStatus
import galrovia.com.br.tools.ToolBlockConfig

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_3222

object NetworkTools {
    fun register() {
        // 1. Registra os tipos de payload ANTES de qualquer receiver
        PayloadTypeRegistry.playC2S().register(TogglePokemonWorkPayload.ID, TogglePokemonWorkPayload.CODEC)
        // The server-to-client type must be registered here for syncConfigWithPlayer to encode its
        // payload.
        PayloadTypeRegistry.playS2C().register(SyncToolBlockConfigPayload.ID, SyncToolBlockConfigPayload.CODEC)

        // 2. Registra o receiver de toggle_pokemon_work
        ServerPlayNetworking.registerGlobalReceiver(TogglePokemonWorkPayload.ID) { payload, context ->
            val uuid = payload.uuid
            val player = context.player()
            println("[DEBUG] Packet recebido do client: $uuid de ${player?.method_5477()?.string}")
            // The toggle runs only when context.player() is not null; otherwise the packet is just
            // logged.
            context.player()?.let { handleTogglePokemonWork(it, payload.uuid) }
        }

        // 3. Sincroniza config ao jogador ao conectar
        ServerPlayConnectionEvents.JOIN.register(ServerPlayConnectionEvents.Join { handler, _, _ ->
            syncConfigWithPlayer(handler.field_14140)
        })
    }

    fun syncConfigWithPlayer(player: class_3222) {
        val json = ToolBlockConfig.toJson()
        // Envia o JSON para o client
        ServerPlayNetworking.send(player, SyncToolBlockConfigPayload(json))
    }

    private fun handleTogglePokemonWork(player: class_3222, uuid: java.util.UUID) {
        // Busca o Pokémon no mundo pelo UUID
        val world = player.method_51469()
        val all = world.method_27909()
        // Matches only when the entity UUID equals the requested one and the Pokémon's owner UUID
        // equals the sender's, so naming another player's Pokémon changes nothing and falls to the
        // log below.
        val pokemon = all.filterIsInstance<PokemonEntity>().find { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
        if (pokemon != null) {
            // Alterna o status de trabalho
            val newStatus = !galrovia.com.br.tools.MiningStatus.isEnabled(pokemon)
            galrovia.com.br.tools.MiningStatus.togglePokemonWork(pokemon, newStatus)
            println("[DEBUG] Pokemon ${pokemon.method_5476()?.string} (${pokemon.method_5667()}) novo status: $newStatus")
        } else {
            println("[DEBUG] Nenhum Pokémon encontrado com UUID $uuid para $player")
        }
    }
}
