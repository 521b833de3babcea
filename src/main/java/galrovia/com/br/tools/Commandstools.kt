/*
 * Registers the toggle_pokemon_work command. It takes a UUID string, finds the matching Pokémon
 * entity owned by the caller, and switches mining on or off. Turning it on adds the mine goal and
 * removes the "mining" follow-owner goal; turning it off reverses both. MiningStatus then records
 * the new state, and the caller gets a message.
 */
package galrovia.com.br.tools

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType
import galrovia.com.br.tools.ia.PokemonToolGoalManager
import galrovia.com.br.util.FollowOwnerGoals
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561
import java.util.UUID

class Commandstools {
    fun registerCommands() {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("toggle_pokemon_work")
                    .then(
                        class_2170.method_9244("uuid", StringArgumentType.string())
                            .executes { ctx ->
                                val player = ctx.source.method_9207()
                                val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                // A string that is not a valid UUID makes UUID.fromString throw
                                // IllegalArgumentException, so neither message below is sent.
                                val uuid = UUID.fromString(uuidStr)
                                val serverWorld = player.method_51469()
                                // Both the UUID and ownership by the caller must match, so a UUID
                                // belonging to someone else's Pokémon ends in the not-found
                                // branch.
                                val pokemon = serverWorld.method_27909().filterIsInstance<PokemonEntity>().firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
                                if (pokemon != null) {
                                    // The new state is the opposite of the stored one. For
                                    // example, a Pokémon missing from MiningStatus's set counts as
                                    // disabled, so it becomes enabled.
                                    val enabled = !MiningStatus.isEnabled(pokemon)
                                    if (enabled) {
                                        PokemonToolGoalManager.addMineGoal(pokemon)
                                        FollowOwnerGoals.remove(pokemon, "mining")
                                    } else {
                                        PokemonToolGoalManager.removeMineGoal(pokemon)
                                        FollowOwnerGoals.restore(pokemon, "mining")
                                    }
                                    // The state is recorded only after the goals are swapped, so
                                    // MiningStatus keeps reporting the old state until this line
                                    // runs.
                                    MiningStatus.setEnabled(pokemon, enabled)
                                    ctx.source.method_9226(
                                        { class_2561.method_30163(if (enabled) "Mineração ativada para ${pokemon.pokemon.species.name}!" else "Mineração desativada!") },
                                        false
                                    )
                                    // Returns 1 as the success result and 0 in the not-found
                                    // branch.
                                    1
                                } else {
                                    ctx.source.method_9213(
                                        class_2561.method_30163("Pokémon não encontrado!")
                                    )
                                    0
                                }
                            }
                    )
            )
        }
    }
}
