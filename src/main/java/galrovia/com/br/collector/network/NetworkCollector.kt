/*
 * Handles the server side of the collector's networking. register() declares one server-to-client
 * payload type and two client-to-server payload types, sends the collector config as JSON to each
 * player who joins, and routes the two incoming requests by Pokémon UUID. A toggle only takes
 * effect on a Pokémon in the sender's current world that the sender owns. An open-inventory
 * request goes straight to PokemonInventoryOpener.
 */
package galrovia.com.br.collector.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.collector.CollectorConfig
import galrovia.com.br.collector.CollectorStatus
import galrovia.com.br.collector.inventory.PokemonInventoryOpener

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_3222

import java.util.UUID

object NetworkCollector {
    fun register() {
        // Registering a type with its codec is what lets send() and the receivers below encode and
        // decode that payload.
        PayloadTypeRegistry.playS2C().register(SyncCollectorConfigPayload.ID, SyncCollectorConfigPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(TogglePokemonCollectWorkPayload.ID, TogglePokemonCollectWorkPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(OpenCollectorInventoryPayload.ID, OpenCollectorInventoryPayload.CODEC)

        // Fires on every join, so each connecting client gets a fresh copy of the config.
        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            syncConfigWithPlayer(handler.field_14140)
        }

        ServerPlayNetworking.registerGlobalReceiver(TogglePokemonCollectWorkPayload.ID) { payload, context ->
            val pokemonUuid = payload.uuid
            // With no player on the context, the request is dropped without any reply.
            context.player()?.let { player ->
                handleTogglePokemonCollectWork(player, pokemonUuid)
            }
        }

        ServerPlayNetworking.registerGlobalReceiver(OpenCollectorInventoryPayload.ID) { payload, context ->
            val uuid = payload.uuid
            context.player()?.let { player ->
                handleOpenCollectorInventory(player, uuid)
            }
        }

    }

    fun syncConfigWithPlayer(player: class_3222) {
        val configJson = CollectorConfig.toJson()
        ServerPlayNetworking.send(player, SyncCollectorConfigPayload(configJson))
    }

    private fun handleTogglePokemonCollectWork(player: class_3222, pokemonUuid: UUID) {
        val world = player.method_51469()

        // Scans every entity in the sender's world; the match needs both the entity UUID and the
        // owner UUID to equal the sender's, and with no match nothing changes.
        val targetPokemon = world.method_27909()
            .filterIsInstance<PokemonEntity>()
            .firstOrNull { it.method_5667() == pokemonUuid && it.pokemon.getOwnerUUID() == player.method_5667() }

        targetPokemon?.let { pokemon ->
            val enabled = !CollectorStatus.isEnabled(pokemon)
            CollectorStatus.togglePokemonCollectWork(pokemon, enabled)
        }
    }

    private fun handleOpenCollectorInventory(player: class_3222, pokemonUuid: UUID) {
        PokemonInventoryOpener.openServer(player, pokemonUuid)
    }

}
