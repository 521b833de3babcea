package galrovia.com.br.furnaceportable.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.furnaceportable.FurnacePortable
import galrovia.com.br.furnaceportable.inventory.openPortableFurnace
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_3222
import java.util.UUID

object NetworkFurnacePortable {
    /**
     * Registro de todos os payloadTypes usados na integração de mesa de trabalho portátil.
     */
    fun register() {
        // Payload para o server sincronizar config dos Pokémon com o client
        PayloadTypeRegistry.playS2C().register(
            SyncFurnacePortableConfigPayload.ID,
            SyncFurnacePortableConfigPayload.CODEC
        )

        // Payload para o client requisitar abrir a mesa de trabalho portátil
        PayloadTypeRegistry.playC2S().register(
            OpenFurnacePortablePayload.ID,
            OpenFurnacePortablePayload.CODEC
        )

        // Sincroniza automaticamente a config com o player ao conectar no servidor
        ServerPlayConnectionEvents.JOIN.register(
            ServerPlayConnectionEvents.Join { handler, _, _ ->
                val player: class_3222 = handler.field_14140
                syncConfigWithPlayer(player)
            }
        )

        // Receptor de abrir mesa de trabalho
        ServerPlayNetworking.registerGlobalReceiver(OpenFurnacePortablePayload.ID) { payload, context ->
            val player: class_3222? = context.player()
            val pokemonUuid: UUID = payload.uuid
            if (player != null) {
                handleOpenFurnacePortable(player, pokemonUuid)
            }
        }
    }

    /**
     * Sincroniza o JSON da config com o player.
     */
    fun syncConfigWithPlayer(player: class_3222) {
        val json = FurnacePortable.toJson()
        ServerPlayNetworking.send(player, SyncFurnacePortableConfigPayload(json))
    }

    private fun handleOpenFurnacePortable(player: class_3222, uuid: UUID) {
        val world = player.method_51469()
        val pokemon = world.method_27909()
            .filterIsInstance<PokemonEntity>()
            .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
        if (pokemon != null) {
            if (!FurnacePortable.isAllowed(pokemon.pokemon.species.name)) {
                player.method_7353(class_2561.method_30163("Este Pokémon não pode usar a mesa de trabalho!"), false)
                return
            }
            openPortableFurnace(player, pokemon)
            player.method_7353(class_2561.method_30163("Mesa de trabalho aberta!"), false)
        } else {
            player.method_7353(class_2561.method_30163("Pokémon inválido."), false)
        }
    }
}
