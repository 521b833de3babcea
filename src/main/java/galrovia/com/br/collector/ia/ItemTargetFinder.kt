/*
 * Returns the class_1542 nearest to a pokemon, checking every entity from method_27909 and
 * skipping any that report method_31481 or are in the ignore set. Distances are squared, measured
 * from the pokemon's block position to the centre of the item's block, so the radius is squared
 * too.
 */
package galrovia.com.br.collector.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_1542
import net.minecraft.class_3218

class ItemTargetFinder(private val world: class_3218) {

    fun findNearestCollectibleItem(pokemon: PokemonEntity, radius: Int, ignoredItems: Set<class_1542> = emptySet()): class_1542? {
        val pos = pokemon.method_24515()
        var closest: class_1542? = null
        var closestDist = Double.MAX_VALUE

        for (entity in world.method_27909()) {
            if (entity is class_1542 && !entity.method_31481() && !ignoredItems.contains(entity)) {
                // Squared distance to the centre of the item's block
                val dist = pos.method_40081(
                    entity.method_24515().method_10263() + 0.5,
                    entity.method_24515().method_10264() + 0.5,
                    entity.method_24515().method_10260() + 0.5
                )
                // Both comparisons are strict: with radius 8, an item at squared distance exactly
                // 64 is rejected, and on a tie the first item found is kept.
                if (dist < closestDist && dist < radius * radius) {
                    closest = entity
                    closestDist = dist
                }
            }
        }

        return closest
    }
}
