/*
 * A mob goal that runs the smoker job for a Pokémon, sharing one finder and one navigator with an
 * interaction controller that does the per-tick work. It may start only while the Pokémon's UUID
 * is enabled in SmokerStatus and a smoker lies within 6 blocks, and both start and stop clear the
 * controller's state.
 */
package galrovia.com.br.smoker.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.smoker.SmokerStatus

import net.minecraft.class_1352
import net.minecraft.class_3218

class SmokerGoal(private val pokemon: PokemonEntity) : class_1352() {
    private val world: class_3218 = pokemon.method_37908() as class_3218

    private val targetFinder = SmokerTargetFinder(world)
    private val navigator = SmokerNavigator(pokemon)
    private val controller = SmokerInteractionController(pokemon, world, targetFinder, navigator)

    override fun method_6264(): Boolean =
        SmokerStatus.isSmokerEnabled(pokemon) && targetFinder.findNearestSmoker(pokemon, 6) != null

    override fun method_6269() {
        controller.reset()
    }

    /**
     * A failed tick keeps failedBlocks and the search cooldown; they are cleared only when the goal
     * starts again.
     */
    override fun method_6268() {
        controller.tick()
    }

    /**
     * Only the enabled flag is checked here, so the goal keeps running after the smoker disappears
     * and the controller then waits out its search cooldown.
     */
    override fun method_6266(): Boolean = SmokerStatus.isSmokerEnabled(pokemon)

    override fun method_6270() {
        controller.reset()
    }
}
