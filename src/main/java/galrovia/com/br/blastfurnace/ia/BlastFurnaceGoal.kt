/*
 * Wraps BlastFurnaceInteractionController as a goal for one Pokémon, sharing its server world
 * between a target finder, navigator and controller. It can begin only while blast mode is on and
 * a blast furnace lies within 6 blocks. It resets the controller when it starts and when it stops.
 */
package galrovia.com.br.blastfurnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.blastfurnace.BlastFurnaceStatus
import net.minecraft.class_1352
import net.minecraft.class_3218

class BlastFurnaceGoal(private val pokemon: PokemonEntity) : class_1352() {
    /**
     * The cast throws if the Pokémon is not in a class_3218 world when the goal is built.
     */
    private val world = pokemon.method_37908() as class_3218
    private val targetFinder = BlastFurnaceTargetFinder(world)
    private val navigator = BlastFurnaceNavigator(pokemon)
    private val controller = BlastFurnaceInteractionController(pokemon, world, targetFinder, navigator)

    override fun method_6264(): Boolean {
        return BlastFurnaceStatus.isBlastEnabled(pokemon) && targetFinder.findNearestBlastFurnace(pokemon, 6) != null
    }

    override fun method_6269() {
        controller.reset()
    }

    override fun method_6268() {
        controller.tick()
    }

    override fun method_6266(): Boolean = BlastFurnaceStatus.isBlastEnabled(pokemon)

    override fun method_6270() {
        controller.reset()
    }
}
