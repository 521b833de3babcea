/*
 * Adds a smoker option to the Cobblemon interaction wheel when SmokerConfig.isAllowed accepts the
 * clicked Pokémon's lowercased species name. On click it sends a toggle request with the entity's
 * UUID and then calls method_1507(null). It follows the same lookup-then-check order as the
 * furnace and work buttons.
 */
package galrovia.com.br.client.gui

import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.client.network.NetworkSmokerClient
import galrovia.com.br.smoker.SmokerConfig
import galrovia.com.br.util.OrientationAllocator
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1074
import net.minecraft.class_2960
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun registerSmokerButton(event: PokemonInteractionGUICreationEvent) {
    val level = class_310.method_1551().field_1687
    // Finds the clicked Pokémon by comparing each PokemonEntity's method_5667 with
    // event.pokemonID. A null level or no match leaves pokemonEntity null, and nothing is
    // registered.
    val pokemonEntity = level?.method_18112()
        ?.filterIsInstance<PokemonEntity>()
        ?.firstOrNull { it.method_5667() == event.pokemonID }

    if (pokemonEntity != null) {
        // The name is lowercased before the check, e.g. "Charizard" becomes "charizard".
        val name = pokemonEntity.pokemon.species.name.lowercase()
        if (SmokerConfig.isAllowed(name)) {
            // This runs only for an allowed species, so each successful call takes exactly one
            // value from OrientationAllocator.next().
            val orientation = OrientationAllocator.next()
            val option = InteractWheelOption(
                class_2960.method_60655("cobblemonjob", "textures/item/smoker.png"),
                null,
                class_1074.method_4662("tooltip.cobblemonjob.smoker.enable"),
                { null },
                {
                    val uuid = pokemonEntity.method_5667()
                    NetworkSmokerClient.sendTogglePokemonSmokerWork(uuid)
                    // This runs after the toggle packet is sent, so the request is issued before
                    // method_1507(null) is called.
                    class_310.method_1551().method_1507(null)
                }
            )
            event.addOption(orientation, option)
        }
    }
}
