/*
 * Adds a crafting table option to the Pokémon interaction wheel for species that
 * CraftingTableConfig allows. Choosing it sends the matched entity's method_5667 value through
 * NetworkCraftingTableClient.sendOpenCraftingTable.
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.client.network.NetworkCraftingTableClient
import galrovia.com.br.crafting.CraftingTableConfig
import galrovia.com.br.util.OrientationAllocator

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerCraftingButton(event: PokemonInteractionGUICreationEvent) {
    val client = class_310.method_1551()
    // The entity is looked up among all loaded entities by matching method_5667 to
    // event.pokemonID. A null field_1687 or no match leaves pokemon null and adds nothing.
    val pokemon = client.field_1687?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.find { it.method_5667() == event.pokemonID }

    pokemon?.let {
        // The species name is passed as it is, with no lowercase step before the check.
        if (CraftingTableConfig.isAllowed(it.pokemon.species.name)) {
            val orientation = OrientationAllocator.next()
            val icon = class_2960.method_60655("cobblemonjob", "textures/item/crafting_table.png")

            event.addOption(orientation, InteractWheelOption(
                icon,
                null,
                class_1074.method_4662("tooltip.cobblemonjob.carfttable.enable"),
                {null},
                {
                    NetworkCraftingTableClient.sendOpenCraftingTable(it.method_5667())
                }
            ))
        }
    }
}
