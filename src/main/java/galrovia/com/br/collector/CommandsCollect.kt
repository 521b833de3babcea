/*
 * Registers two server commands that each take a UUID string. toggle_pokemon_collect flips
 * collecting for a matching Pokémon entity the caller owns and reports the new state.
 * open_pokemon_inventory passes the UUID to PokemonInventoryOpener.openServer. registerCommands is
 * an instance method, so a CommandsCollect must be created and the method called before
 * registration runs, since it only hooks the registration callback.
 */
package galrovia.com.br.collector

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType
import galrovia.com.br.collector.ia.PokemonGoalManager
import galrovia.com.br.collector.inventory.PokemonInventoryOpener
import galrovia.com.br.util.FollowOwnerGoals
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561
import java.util.UUID

class CommandsCollect {

        fun registerCommands() {
            CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->
                dispatcher.register(
                    class_2170.method_9247("toggle_pokemon_collect")
                        .then(
                            class_2170.method_9244("uuid", StringArgumentType.string())
                                .executes { ctx ->
                                    val player = ctx.source.method_9207()
                                    val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                    // A string that is not a valid UUID makes fromString throw
                                    // IllegalArgumentException, so the command stops before any
                                    // lookup.
                                    val uuid = UUID.fromString(uuidStr)
                                    // Matches on both the entity UUID and the owner UUID, so the
                                    // UUID of another player's Pokémon is treated as not found.
                                    val pokemon = player.method_51469().method_27909()
                                        .filterIsInstance<PokemonEntity>()
                                        .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }

                                    if (pokemon != null) {
                                        // The new state is the inverse of the stored flag, and the
                                        // steps below match
                                        // CollectorStatus.togglePokemonCollectWork.
                                        val enabled = !CollectorStatus.isEnabled(pokemon)
                                        CollectorStatus.setEnabled(pokemon, enabled)

                                        if (enabled) {
                                            PokemonGoalManager.addCollectGoal(pokemon)
                                            FollowOwnerGoals.remove(pokemon, "collector")
                                        } else {
                                            PokemonGoalManager.removeCollectGoal(pokemon)
                                            FollowOwnerGoals.restore(pokemon, "collector")
                                        }

                                        // The message names the species only when collecting was
                                        // just turned on.
                                        ctx.source.method_9226({
                                            class_2561.method_30163(
                                                if (enabled)
                                                    "Coleta ativada para ${pokemon.pokemon.species.name}!"
                                                else
                                                    "Coleta desativada!"
                                            )
                                        }, false)
                                        1
                                    } else {
                                        ctx.source.method_9213(class_2561.method_30163("Pokémon não encontrado!"))
                                        // 0 marks the not-found case, after the message sent
                                        // through method_9213; the success branch above returns 1.
                                        0
                                    }
                                }
                        )
                )

                dispatcher.register(
                    class_2170.method_9247("open_pokemon_inventory")
                        .then(
                            class_2170.method_9244("uuid", StringArgumentType.string())
                                .executes { ctx ->
                                    val player = ctx.source.method_9207()
                                    val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                    val uuid = UUID.fromString(uuidStr)

                                    // Any lookup or ownership handling is left to openServer; this
                                    // branch returns 1 whenever the UUID string parses.
                                    PokemonInventoryOpener.openServer(player, uuid)
                                    1
                                }
                        )
                )
            }
        }

}
