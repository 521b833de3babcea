/*
 * Registers a command that flips smoker mode for one of the caller's own Pokémon, chosen by UUID,
 * and keeps its AI goals in step with the flag. Turning it on adds a SmokerGoal and removes the
 * follow-owner goal under the key "smoker". Turning it off drops the SmokerGoal and restores that
 * goal. The flag is stored in SmokerStatus, and the species must pass SmokerConfig.isAllowed.
 */
package galrovia.com.br.smoker

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType
import galrovia.com.br.mixin.MobEntityAccessor
import galrovia.com.br.smoker.ia.SmokerGoal
import galrovia.com.br.util.FollowOwnerGoals
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561
import java.util.UUID

class CommandSmoker {

    /**
     * Registra o comando "/toggle_smoker_ability <uuid>".
     * Ativa ou desativa a habilidade defumadora do Pokémon especificado.
     */
    fun registerCommands() {
        // Only adds a callback to the registration event, so registerCommands must run before that
        // event fires or the command will not exist.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("toggle_smoker_ability")
                    .then(
                        class_2170.method_9244("uuid", StringArgumentType.string())
                            .executes { ctx ->
                                val player = ctx.source.method_9207()
                                val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                // A malformed string makes UUID.fromString throw, which ends the
                                // command before any search.
                                val uuid = UUID.fromString(uuidStr)
                                val world = player.method_51469()
                                // Both the entity UUID and the owner UUID must match the caller,
                                // so naming another player's Pokémon finds nothing.
                                val pokemon = world.method_27909()
                                    .filterIsInstance<PokemonEntity>()
                                    .firstOrNull { it.method_5667() == uuid && it.pokemon.getOwnerUUID() == player.method_5667() }
                                // With no match or a species that is not allowed, nothing changes
                                // and no message is sent.
                                if (pokemon != null && SmokerConfig.isAllowed(pokemon.pokemon.species.name)) {
                                    // The stored flag is inverted; for example, stored false
                                    // becomes true and leads to the enable branch.
                                    val newValue = !SmokerStatus.isSmokerEnabled(pokemon)
                                    SmokerStatus.setSmokerEnabled(pokemon, newValue)

                                    // Remove/adiciona SmokerGoal conforme status
                                    val accessor = pokemon as MobEntityAccessor
                                    if (newValue) {
                                        accessor.goalSelector.method_6277(3, SmokerGoal(pokemon))
                                        // Remove FollowOwnerGoal se existir
                                        FollowOwnerGoals.remove(pokemon, "smoker")
                                    } else {
                                        val set = accessor.goalSelector.method_35115()
                                        // Removes every entry whose wrapped goal is a SmokerGoal,
                                        // so repeated additions are cleared together.
                                        set.removeIf { it.method_19058() is SmokerGoal }
                                        FollowOwnerGoals.restore(pokemon, "smoker")
                                    }

                                    player.method_7353(class_2561.method_30163("Modo Defumador: ${if (newValue) "Ativado" else "Desativado"}"), false)
                                }
                                // Returns 1 in every case that reaches here, even when no Pokémon
                                // matched.
                                1
                            }
                    )
            )
        }
    }
}
