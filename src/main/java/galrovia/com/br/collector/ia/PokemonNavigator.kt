/*
 * Sends the pokemon's navigation toward a block and reports whether it is still making progress,
 * judged by how many consecutive calls leave its block position unchanged.
 */
package galrovia.com.br.collector.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2338

class PokemonNavigator(private val pokemon: PokemonEntity) {

    private var lastPos: class_2338? = null
    private var stuckTicks = 0
    private val maxStuckTicks = 40

    fun moveTo(target: class_2338, speed: Double = 1.1): Boolean {
        pokemon.navigation.method_6337(
            target.method_10263() + 0.5,
            target.method_10264() + 0.5,
            target.method_10260() + 0.5,
            speed
        )
        // Count calls without a change of block position to detect being stuck
        val currentPos = pokemon.method_24515()
        // The first call after reset only records the position; then 40 calls in a row on the same
        // block make moveTo return false.
        if (lastPos != null && lastPos == currentPos) {
            stuckTicks++
        } else {
            stuckTicks = 0
            lastPos = currentPos
        }
        return stuckTicks < maxStuckTicks
    }

    fun reset() {
        lastPos = null
        stuckTicks = 0
    }
}
