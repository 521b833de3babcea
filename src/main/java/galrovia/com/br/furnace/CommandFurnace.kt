/*
 * Registers a toggle_furnace_ability command that takes an entity UUID as a string and flips that
 * Pokémon's furnace mode. The command searches the player's world for a matching PokemonEntity
 * owned by that player and checks its species against FurnaceConfig. It then stores the new state
 * in FurnaceStatus and swaps the entity's goals to match.
 */
package galrovia.com.br.furnace

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType
import galrovia.com.br.furnace.ia.FurnaceGoal
import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.util.FollowOwnerGoals
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561
import java.util.UUID

class CommandFurnace {
    fun registerCommands() {
        CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->
            dispatcher.register(
                class_2170.method_9247("toggle_furnace_ability")
                    .then(
                        class_2170.method_9244("uuid", StringArgumentType.string())
                            .executes { ctx ->
                                val player = ctx.source.method_9207()
                                val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                // A malformed string makes UUID.fromString throw
                                // IllegalArgumentException, so the command fails before any
                                // lookup.
                                val uuid = UUID.fromString(uuidStr)
                                val world = player.method_51469()
                                val pokemon = world.method_27909()
                                    .filterIsInstance<PokemonEntity>()
                                    .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
                                // A missing, unowned or disallowed Pokémon gets no message and no
                                // change, yet the command still returns 1 below.
                                if (pokemon != null && FurnaceConfig.isAllowed(pokemon.pokemon.species.name)) {
                                    val newValue = !FurnaceStatus.isFurnaceEnabled(pokemon)
                                    FurnaceStatus.setFurnaceEnabled(pokemon, newValue)
                                    val accessor = pokemon as MobEntityAccessor
                                    if (newValue) {
                                        // Each enable adds a new FurnaceGoal at priority 3, and
                                        // the disable branch removes every instance of it.
                                        accessor.getGoalSelector().method_6277(3, FurnaceGoal(pokemon))
                                        FollowOwnerGoals.remove(pokemon, "furnace")
                                    } else {
                                        // Removes every FurnaceGoal instance and adds the removed
                                        // follow-owner goals back.
                                        accessor.getGoalSelector().method_35115().removeIf { it.method_19058() is FurnaceGoal }
                                        FollowOwnerGoals.restore(pokemon, "furnace")
                                    }
                                    player.method_7353(class_2561.method_30163("Modo Fornalha Viva: " + if (newValue) "Ativado" else "Desativado"), false)
                                }
                                1
                            }
                    )
            )
        }
    }
}
