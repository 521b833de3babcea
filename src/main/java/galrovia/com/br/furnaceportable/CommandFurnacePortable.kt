/*
 * Registers the command open_furnace_via_pokemon <uuid>, which opens a portable furnace tied to
 * one of the caller's own PokemonEntity instances. The UUID text is parsed, then the caller's
 * method_51469() entities are scanned for a match that the caller owns. The species is then
 * checked against FurnacePortable's allow list, and openPortableFurnace is called only if all
 * three steps pass.
 */
package galrovia.com.br.furnaceportable

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType

import java.util.UUID

import galrovia.com.br.furnaceportable.inventory.openPortableFurnace

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561

class CommandFurnacePortable {

    fun registerCommands() {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("open_furnace_via_pokemon")
                    .then(
                        class_2170.method_9244("uuid", StringArgumentType.string())
                            .executes { ctx ->
                                try {
                                    val source = ctx.source
                                    val player = source.method_9207()
                                    val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                    // UUID.fromString throws IllegalArgumentException on malformed
                                    // text, which sends control to the catch block below.
                                    val uuid = UUID.fromString(uuidStr)

                                    val world = player.method_51469()

                                    val pokemon = world.method_27909()
                                        .filterIsInstance<PokemonEntity>()
                                        .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }

                                    // A null here covers two cases: a UUID with no loaded entity,
                                    // and a Pokémon owned by someone else. Both fall through to
                                    // the invalid-Pokémon message and still return 1.
                                    if (pokemon != null) {
                                        // isAllowed lower-cases the species name, so
                                        // capitalisation in the name does not matter. A refused
                                        // species gets a message and still returns 1, not a
                                        // failure code.
                                        if (!FurnacePortable.isAllowed(pokemon.pokemon.species.name)) {
                                            player.method_7353(
                                                class_2561.method_30163("Este Pokémon não pode usar a fornalha!"),
                                                false
                                            )
                                            return@executes 1
                                        }

                                        openPortableFurnace(player, pokemon)
                                        player.method_7353(class_2561.method_30163("Fornalha aberta!"), false)
                                        return@executes 1
                                    }

                                    player.method_7353(class_2561.method_30163("Pokémon inválido."), false)
                                } catch (e: Exception) {
                                    // Every exception ends here, including a malformed UUID. It is
                                    // printed, reported through method_9213, and returns 0, which
                                    // is the only path that returns 0.
                                    e.printStackTrace()
                                    ctx.source.method_9213(class_2561.method_30163("Pokémon inválido."))
                                    return@executes 0
                                }
                                return@executes 1
                            }
                    )
            )
        }
    }
}
