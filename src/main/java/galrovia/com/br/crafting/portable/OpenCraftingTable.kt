/*
 * Opens the portable 3x3 crafting menu for a player through an anonymous factory that builds a
 * fresh handler with the given sync id and supplies a fixed title.
 */
package galrovia.com.br.crafting.portable

import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_3908

fun openCraftingTable(player: class_1657) {
    player.method_17355(object : class_3908 {
        override fun createMenu(syncId: Int, inv: class_1661, player: class_1657): PortableCraftingScreenHandler {
            return PortableCraftingScreenHandler(syncId, inv)
        }
        override fun method_5476(): class_2561 = class_2561.method_30163("Mesa de Trabalho do Pokémon")
    })
}
