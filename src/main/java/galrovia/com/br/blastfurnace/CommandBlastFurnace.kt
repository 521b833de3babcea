/*
 * Registers the command toggle_blastfurnace_ability, which takes a Pokémon entity UUID and flips
 * that Pokémon's blast-furnace mode. The Pokémon is looked up among the calling player's world
 * entities, must belong to that player, and its species must pass BlastFurnaceConfig. The new flag
 * is stored in BlastFurnaceStatus. Enabling attaches a BlastFurnaceGoal and removes follow-owner
 * behaviour under the key "blastfurnace"; disabling removes the goal and restores that behaviour
 * with the same key.
 */
package galrovia.com.br.blastfurnace

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType
import galrovia.com.br.blastfurnace.ia.BlastFurnaceGoal
import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.util.FollowOwnerGoals
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561
import java.util.UUID

class CommandBlastFurnace {
    fun registerCommands() {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("toggle_blastfurnace_ability")
                    .then(
                        class_2170.method_9244("uuid", StringArgumentType.string())
                            .executes { ctx ->
                                val player = ctx.source.method_9207()
                                val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                // UUID.fromString throws IllegalArgumentException on a malformed
                                // string, so a bad argument fails here before any entity lookup.
                                val uuid = UUID.fromString(uuidStr)
                                val world = player.method_51469()
                                val pokemons = world.method_27909().filterIsInstance<PokemonEntity>()
                                // An unknown UUID, or a Pokémon owned by someone else, ends the
                                // command silently with result 1 and changes nothing.
                                val pokemon = pokemons.firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() } ?: return@executes 1
                                if (!BlastFurnaceConfig.isAllowed(pokemon.pokemon.species.name)) return@executes 1

                                // The new value comes from the stored flag, so running the command
                                // twice returns the Pokémon to its original state.
                                val newValue = !BlastFurnaceStatus.isBlastEnabled(pokemon)
                                BlastFurnaceStatus.setBlastEnabled(pokemon, newValue)

                                // Remove ou adiciona o BlastFurnaceGoal
                                val accessor = pokemon as MobEntityAccessor
                                if (newValue) {
                                    // Each enable adds a fresh goal instance with 3; the disable
                                    // branch removes every BlastFurnaceGoal it finds, not just
                                    // one.
                                    accessor.goalSelector.method_6277(3, BlastFurnaceGoal(pokemon))
                                    // Remove o Follow Owner
                                    FollowOwnerGoals.remove(pokemon, "blastfurnace")
                                } else {
                                    // Remove BlastFurnaceGoal se desativar
                                    val goals = accessor.goalSelector.method_35115()
                                    goals.removeIf { it.method_19058() is BlastFurnaceGoal }
                                    FollowOwnerGoals.restore(pokemon, "blastfurnace")
                                }

                                // Feedback reads "Ativado" when enabled and "Desativado" when
                                // disabled.
                                player.method_7353(class_2561.method_30163(
                                    "Modo Blast Furnace: ${if (newValue) "Ativado" else "Desativado"}"
                                ), false)
                                1
                            }
                    )
            )
        }
    }
}
