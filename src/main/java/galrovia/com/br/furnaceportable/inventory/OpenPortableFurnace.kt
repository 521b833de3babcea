/*
 * Opens the portable furnace screen for a player over one Pokémon: the menu factory passes the
 * sync id and the player inventory to PortableFurnaceHandlerManager, keyed by the Pokémon's UUID,
 * and that manager builds the handler the screen shows.
 */
package galrovia.com.br.furnaceportable.inventory

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.furnaceportable.ia.FurnaceScreenHandler

import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3908

fun openPortableFurnace(player: class_3222, pokemon: PokemonEntity) {
    player.method_17355(object : class_3908 {
        override fun createMenu(syncId: Int, inv: class_1661, player: class_1657): FurnaceScreenHandler {
            // Cada Pokémon tem a sua fornalha: abrir de novo mostra os mesmos itens e progresso
            return PortableFurnaceHandlerManager.open(pokemon.method_5667(), syncId, inv)
        }
        // The screen's title, a fixed Portuguese string.
        override fun method_5476(): class_2561 = class_2561.method_30163("Fornalha do Pokémon")
    })
}
