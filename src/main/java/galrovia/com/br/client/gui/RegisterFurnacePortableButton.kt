/*
 * Adds a furnace option to the Cobblemon interaction wheel for a Pokémon whose lowercased species
 * name passes FurnacePortable.isAllowed. Clicking the option sends that entity's UUID to
 * NetworkFurnacePortableClient.sendOpenFurnacePortable. It only appends to the event passed in, so
 * it does its work while the wheel is being built.
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.client.network.NetworkFurnacePortableClient
import galrovia.com.br.furnaceportable.FurnacePortable
import galrovia.com.br.util.OrientationAllocator
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerFurnacePortableButton(event: PokemonInteractionGUICreationEvent) {
    val level = class_310.method_1551().field_1687
    // Scans the level's entities for a PokemonEntity whose method_5667 equals event.pokemonID. If
    // level is null or nothing matches, the result is null and no option is added.
    val pokemonEntity = level?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.firstOrNull { it.method_5667() == event.pokemonID }

    if (pokemonEntity != null) {
        // Lowercasing makes the allow-list check ignore case, so "Charmander" is looked up as
        // "charmander".
        val name = pokemonEntity.pokemon.species.name.lowercase()
        if (FurnacePortable.isAllowed(name)) {
            // The orientation is requested only after the species passes, so a rejected Pokémon
            // makes no call to OrientationAllocator.next().
            val orientation = OrientationAllocator.next()
            val option = InteractWheelOption(
                class_2960.method_60655("cobblemonjob", "textures/item/furnace_on.png"),
                null,
                class_1074.method_4662("tooltip.cobblemonjob.furnace.enable"),
                { null },
                {
                    // The UUID is read when the option is clicked, from the entity captured here.
                    // Unlike the smoker and work actions, this one does not call method_1507(null)
                    // after sending.
                    val uuid = pokemonEntity.method_5667()
                    NetworkFurnacePortableClient.sendOpenFurnacePortable(uuid)
                }
            )
            event.addOption(orientation, option)
        }
    }
}
