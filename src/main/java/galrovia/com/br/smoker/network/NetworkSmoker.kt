/*
 * Handles smoker networking: it registers both payload types, sends the serialized SmokerConfig to
 * each player when they join, and flips a Pokémon's smoker work when the client asks. register
 * must run first, because the payload types and the receiver exist only after it.
 */
package galrovia.com.br.smoker.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.smoker.SmokerConfig
import galrovia.com.br.smoker.SmokerStatus
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_3222
import java.util.UUID

object NetworkSmoker {
    fun register() {
        // The config payload goes from server to client and the toggle from client to server, and
        // each ID is paired with its own codec.
        PayloadTypeRegistry.playS2C().register(SyncSmokerConfigPayload.ID, SyncSmokerConfigPayload.CODEC)
        PayloadTypeRegistry.playC2S()
            .register(TogglePokemonSmokerWorkPayload.ID, TogglePokemonSmokerWorkPayload.CODEC)

        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            syncConfigWithPlayer(handler.field_14140)
        }

        ServerPlayNetworking.registerGlobalReceiver(TogglePokemonSmokerWorkPayload.ID) { payload, context ->
            val uuid = payload.uuid
            val player = context.player()
            // A request with no player is dropped without any reply.
            if (player != null) {
                handleTogglePokemonSmokerWork(player, uuid)
            }
        }
    }

    fun syncConfigWithPlayer(player: class_3222) {
        val json = SmokerConfig.toJson()
        ServerPlayNetworking.send(player, SyncSmokerConfigPayload(json))
    }

    private fun handleTogglePokemonSmokerWork(player: class_3222, uuid: UUID) {
        val serverWorld = player.method_51469()
        // Only an entity whose UUID matches and whose owner is the sender is chosen, so a player
        // cannot toggle another player's Pokémon. With no match, nothing happens.
        val pokemon = serverWorld.method_27909().filterIsInstance<PokemonEntity>().firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
        if (pokemon != null) {
            val enabled = !SmokerStatus.isSmokerEnabled(pokemon)
            SmokerStatus.togglePokemonSmokerWork(pokemon, enabled)
        }
    }
}
