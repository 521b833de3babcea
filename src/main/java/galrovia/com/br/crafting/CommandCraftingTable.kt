/*
 * Registers a command, open_crafting_via_pokemon <uuid>, that finds the Pokémon entity with that
 * UUID among the entities of the caller's world. It checks that entity's species against
 * CraftingTableConfig and opens the crafting table for the caller only if the species is allowed.
 * The lookup, species check and replies repeat the steps in
 * NetworkCraftingTable.handleOpenCraftingTable, so a rule changed in one place has to be changed
 * in the other to keep both paths alike.
 */
package galrovia.com.br.crafting

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.mojang.brigadier.arguments.StringArgumentType
import galrovia.com.br.crafting.portable.openCraftingTable
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561
import java.util.UUID

class CommandCraftingTable {
    fun registerCommands() {
        // The lambda runs each time the command registration event fires, so registerCommands must
        // run once before that event, and calling it twice registers the callback twice.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("open_crafting_via_pokemon")
                    .then(class_2170.method_9244("uuid", StringArgumentType.string())
                        .executes { ctx ->
                            try {
                                val player = ctx.source.method_9207()
                                val uuidStr = StringArgumentType.getString(ctx, "uuid")
                                // UUID.fromString throws on malformed text. The catch below tells
                                // the source the Pokémon is invalid.
                                val uuid = UUID.fromString(uuidStr) // UUID exato usado no argumento

                                val world = player.method_51469()
                                // Scans every entity of this one world; the first PokemonEntity
                                // with an equal UUID wins, and null means none is loaded here.
                                val pokemon = world.method_27909()
                                    .filterIsInstance<PokemonEntity>()
                                    .firstOrNull { it.method_5667() == uuid }

                                if (pokemon != null) {
                                    // Species names match case-insensitively because isAllowed
                                    // lowercases the name and the allowed set holds only lowercase
                                    // entries.
                                    if (!CraftingTableConfig.isAllowed(pokemon.pokemon.species.name)) {
                                        player.method_7353(class_2561.method_30163("Este Pokémon não pode usar a mesa de trabalho!"), false)
                                        return@executes 1
                                    }
                                    openCraftingTable(player)
                                    player.method_7353(class_2561.method_30163("Mesa de trabalho aberta!"), false)
                                    return@executes 1
                                } else {
                                    player.method_7353(class_2561.method_30163("Pokémon inválido."), false)
                                    return@executes 1
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ctx.source.method_9213(class_2561.method_30163("Pokémon inválido."))
                                // Every other path returns 1 to the dispatcher, including denials.
                                return@executes 0
                            }
                        }
                    )
            )
        }
    }
}
