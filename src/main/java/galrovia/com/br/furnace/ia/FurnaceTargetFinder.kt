/*
 * Scans a box around the Pokémon's block for class_2246.field_10181 blocks, the type the
 * controller treats as a furnace, and returns the closest one not in ignoredBlocks, or null if
 * there is none.
 */
package galrovia.com.br.furnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_3218

class FurnaceTargetFinder(private val world: class_3218) {
    fun findNearestFurnace(pokemon: PokemonEntity, radius: Int, ignoredBlocks: Set<class_2338> = emptySet()): class_2338? {
        val center = pokemon.method_24515()
        var closest: class_2338? = null
        var closestDist = Double.MAX_VALUE
        // The box spans radius blocks horizontally and 2 vertically on each side, so a radius of 6
        // checks 13×5×13 = 845 positions.
        for (pos in class_2338.method_10097(
            center.method_10069(-radius, -2, -radius),
            center.method_10069(radius, 2, radius)
        )) {
            if (pos in ignoredBlocks) continue
            if (world.method_8320(pos).method_27852(class_2246.field_10181)) {
                val dist = center.method_40081(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
                // A strict comparison means that, on ties, the position scanned first is kept.
                if (dist < closestDist) {
                    closest = pos.method_10062()
                    closestDist = dist
                }
            }
        }
        return closest
    }
}
