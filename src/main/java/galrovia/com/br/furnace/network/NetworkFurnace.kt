/*
 * Registers the two furnace payload types with Fabric and the server-side handlers that use them.
 * Each joining player is sent FurnaceConfig as JSON in a SyncFurnaceConfigPayload, and each
 * TogglePokemonFurnaceWorkPayload flips furnace work for one PokemonEntity. register() must run
 * before either payload is sent or received, because Fabric rejects payload types it has not
 * registered.
 */
package galrovia.com.br.furnace.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import galrovia.com.br.furnace.FurnaceConfig
import galrovia.com.br.furnace.FurnaceStatus

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_3222

object NetworkFurnace {
    fun register() {
        PayloadTypeRegistry.playS2C().register(SyncFurnaceConfigPayload.ID, SyncFurnaceConfigPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(TogglePokemonFurnaceWorkPayload.ID, TogglePokemonFurnaceWorkPayload.CODEC)

        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            val player = handler.field_14140
            syncConfigWithPlayer(player)
        }

        ServerPlayNetworking.registerGlobalReceiver(TogglePokemonFurnaceWorkPayload.ID) { payload, context ->
            val uuid = payload.uuid
            context.player()?.let { player ->
                handleTogglePokemonFurnaceWork(player, uuid)
            }
        }
    }
    fun syncConfigWithPlayer(player: class_3222) {
        val json = FurnaceConfig.toJson()
        ServerPlayNetworking.send(player, SyncFurnaceConfigPayload(json))
    }
    /**
     * Only a PokemonEntity in the sender's method_51469() is toggled, and only if its entity UUID
     * matches the payload and its owner UUID equals the sender's. Any other UUID does nothing, and
     * no reply is sent.
     */
    private fun handleTogglePokemonFurnaceWork(player: class_3222, uuid: UUID) {
        val serverWorld = player.method_51469()

        serverWorld.method_27909()
            .filterIsInstance<PokemonEntity>()
            .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
            ?.let { pokemon ->
                val enabled = !FurnaceStatus.isFurnaceEnabled(pokemon)
                FurnaceStatus.togglePokemonFurnaceWork(pokemon, enabled)
            }
    }
}
