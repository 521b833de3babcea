/*
 * Scans a box around the Pokémon for blocks matching field_16334 and returns the position of the
 * closest one, or null when none is found. The box spans ±radius on x and z but only ±2 on y, so
 * radius 6 checks 13×5×13 = 845 positions.
 */
package galrovia.com.br.smoker.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_3218

class SmokerTargetFinder(private val world: class_3218) {
    fun findNearestSmoker(
        pokemon: PokemonEntity,
        radius: Int,
        ignoredBlocks: Set<class_2338> = emptySet()
    ): class_2338? {
        val center = pokemon.method_24515()
        var closest: class_2338? = null
        var closestDist = Double.MAX_VALUE
        // Positions listed in ignoredBlocks are skipped before their block state is read.
        for (pos in class_2338.method_10097(
            center.method_10069(-radius, -2, -radius),
            center.method_10069(radius, 2, radius)
        )) {
            if (ignoredBlocks.contains(pos)) continue
            val state = world.method_8320(pos)
            if (state.method_27852(class_2246.field_16334)) {
                val dist = center.method_40081(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
                if (dist < closestDist) {
                    // The result is kept with method_10062, so later steps of the loop can't
                    // change the position already stored.
                    closest = pos.method_10062()
                    closestDist = dist
                }
            }
        }
        return closest
    }
}
