/*
 * Gives players a pokeestamina command that reports the nearest qualifying PokemonEntity's species
 * plus the work stats text from InfoFormat, returning 1 on success and 0 after sending the
 * not-found message.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561

class CommandStamina {
    fun registerCommands() {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("pokeestamina")
                    .executes { ctx ->
                        val player = ctx.source.method_9207()
                        val world = player.method_51469()

                        // Keeps PokemonEntity elements that pass method_5805() and whose
                        // method_6139() equals the caller's method_5667(), then takes the one with
                        // the smallest method_5858(player), or null when none qualify.
                        val closest = world.method_27909().mapNotNull { it as? PokemonEntity }
                            .filter { it.method_5805() && it.method_6139() == player.method_5667() }
                            .minByOrNull { it.method_5858(player) }

                        // A match whose method_5858 value is above 100.0 is handled the same as no
                        // match.
                        if (closest != null && closest.method_5858(player) <= 100.0) {
                            val info = InfoFormat.formatWorkInfo(closest)
                            player.method_7353(class_2561.method_30163("Pokémon: ${closest.pokemon.species.name}\n$info"), false)
                            return@executes 1
                        }

                        player.method_7353(class_2561.method_30163("Nenhum Pokémon seu encontrado por perto ou na Pokébola!"), false)
                        return@executes 0
                    }
            )
        }
    }
}
