/*
 * Server-side networking for the blast furnace: it sends the config as JSON to each player who
 * joins, and it flips a Pokémon's blast furnace work flag when that player asks for it. Call
 * register once, before traffic starts, because both payload types must be registered before they
 * are sent or received. A toggle request goes from the global receiver to
 * handleTogglePokemonBlastWork and then to BlastFurnaceStatus.
 */
package galrovia.com.br.blastfurnace.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import java.util.UUID

import galrovia.com.br.blastfurnace.BlastFurnaceConfig
import galrovia.com.br.blastfurnace.BlastFurnaceStatus

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_3222

object NetworkBlastFurnace {

    fun register() {

        // Registrar os payloads
        PayloadTypeRegistry.playS2C().register(SyncBlastConfigPayload.ID, SyncBlastConfigPayload.CODEC)
        // The server sends only the config and receives only the toggle, so each type is
        // registered in one direction.
        PayloadTypeRegistry.playC2S().register(TogglePokemonBlastWorkPayload.ID, TogglePokemonBlastWorkPayload.CODEC)

        // Sincronizar config quando o jogador entra
        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            syncConfigWithPlayer(handler.field_14140)
        }

        // Registrar o receptor para o payload de alternar o estado do Pokémon
        ServerPlayNetworking.registerGlobalReceiver(TogglePokemonBlastWorkPayload.ID) { payload, context ->
            val pokemonUuid = payload.uuid
            val player = context.player()
            // The receiver acts only when the context yields a player, because the lookup needs
            // that player's world and UUID.
            if (player != null) {
                handleTogglePokemonBlastWork(player, pokemonUuid)
            }
        }
    }

    fun syncConfigWithPlayer(player: class_3222) {
        // The config is serialized again on every call, so a joining player gets the values as
        // they are at join time.
        val json = BlastFurnaceConfig.toJson()
        ServerPlayNetworking.send(player, SyncBlastConfigPayload(json))
    }

    private fun handleTogglePokemonBlastWork(player: class_3222, pokemonUuid: UUID) {
        val world = player.method_51469()
        // Only entities in the player's current world are searched, and both the entity UUID and
        // the owner UUID must match, so a request naming another player's Pokémon finds nothing
        // and changes nothing.
        val targetPokemon = world.method_27909().filterIsInstance<PokemonEntity>().firstOrNull { it.method_5667() == pokemonUuid && it.pokemon.getOwnerUUID() == player.method_5667() }
        targetPokemon?.let { pokemon ->
            val current = BlastFurnaceStatus.isBlastEnabled(pokemon)
            // The new value is the negation of the current one, so two identical requests return
            // the flag to where it began.
            BlastFurnaceStatus.togglePokemonBlastWork(pokemon, !current)
        }
    }
}
