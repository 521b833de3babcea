/*
 * Issues path requests toward a block and reports when the Pokémon has stopped moving, judging
 * only by whether its block position changes between calls; reset clears this tracking.
 */
package galrovia.com.br.furnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2338

class FurnaceNavigator(private val pokemon: PokemonEntity) {
    private var lastPos: class_2338? = null
    private var stuckTicks = 0
    private val maxStuckTicks = 40

    fun moveTo(target: class_2338, speed: Double = 1.0): Boolean {
        pokemon.navigation.method_6337(target.method_10263() + 0.5, target.method_10264().toDouble(), target.method_10260() + 0.5, speed)
        val currentPos = pokemon.method_24515()
        if (lastPos == currentPos) stuckTicks++ else { stuckTicks = 0; lastPos = currentPos }
        // While standing still, the call after lastPos is set makes stuckTicks 1, and the 40th
        // such call returns false.
        return stuckTicks < maxStuckTicks
    }

    fun reset() {
        lastPos = null
        stuckTicks = 0
    }
}
