/*
 * Adds at most one work option to the Cobblemon interaction wheel, chosen by the tool group that
 * ToolBlockConfig.getToolGroupForPokemon returns for the clicked Pokémon's lowercased species
 * name. The pickaxe, axe and hoe branches differ only in icon and tooltip key. All three send the
 * same NetworkToolsClient.sendTogglePokemonWork request with the entity's UUID and then call
 * method_1507(null).
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.client.network.NetworkToolsClient
import galrovia.com.br.tools.ToolBlockConfig
import galrovia.com.br.util.OrientationAllocator
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerWorkButtons(event: PokemonInteractionGUICreationEvent) {
    val level = class_310.method_1551().field_1687
    // Looks up the clicked Pokémon by matching method_5667 against event.pokemonID. A null level
    // or no match means no option is added.
    val pokemonEntity = level?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.firstOrNull { it.method_5667() == event.pokemonID }

    if (pokemonEntity != null) {
        val name = pokemonEntity.pokemon.species.name.lowercase()
        // The group must equal "pickaxe", "axe" or "hoe" exactly. Any other value falls through
        // the when without adding an option or taking an orientation.
        val toolGroup = ToolBlockConfig.getToolGroupForPokemon(name)

        when (toolGroup) {
            "pickaxe" -> {
                // The orientation is taken inside a matched branch, so a species with no tool
                // group makes no call to OrientationAllocator.next().
                val orientation = OrientationAllocator.next()
                val pickaxeOption = InteractWheelOption(
                    class_2960.method_60655("cobblemonjob", "textures/item/iron_pickaxe.png"),
                    null,
                    class_1074.method_4662("tooltip.cobblemonjob.mining.enable"),
                    { null },
                    {
                        val uuid = pokemonEntity.method_5667()
                        // Only the UUID is sent, not the tool group, so the mining, lumberjack and
                        // farmer options all produce the same request.
                        NetworkToolsClient.sendTogglePokemonWork(uuid)
                        class_310.method_1551().method_1507(null)
                    }
                )
                event.addOption(orientation, pickaxeOption)
            }

            "axe" -> {
                // Same flow as the pickaxe branch, but with the axe icon and the lumberjack
                // tooltip key.
                val orientation = OrientationAllocator.next()
                val axeOption = InteractWheelOption(
                    class_2960.method_60655("cobblemonjob", "textures/item/iron_axe.png"),
                    null,
                    class_1074.method_4662("tooltip.cobblemonjob.lumberjack.enable"),
                    { null },
                    {
                        val uuid = pokemonEntity.method_5667()
                        NetworkToolsClient.sendTogglePokemonWork(uuid)
                        class_310.method_1551().method_1507(null)
                    }
                )
                event.addOption(orientation, axeOption)
            }

            "hoe" -> {
                // Same flow as the other branches, but with the hoe icon and the farmer tooltip
                // key.
                val orientation = OrientationAllocator.next()
                val hoeOption = InteractWheelOption(
                    class_2960.method_60655("cobblemonjob", "textures/item/iron_hoe.png"),
                    null,
                    class_1074.method_4662("tooltip.cobblemonjob.farmer.enable"),
                    { null },
                    {
                        val uuid = pokemonEntity.method_5667()
                        NetworkToolsClient.sendTogglePokemonWork(uuid)
                        // As in the other branches, method_1507(null) is called only after the
                        // toggle request has been sent.
                        class_310.method_1551().method_1507(null)
                    }
                )
                event.addOption(orientation, hoeOption)
            }
        }
    }
}
