/*
 * Wraps PokemonItemCollectController as a goal for one pokemon, building the finder, navigator and
 * controller once so their state lasts across ticks.
 */
package galrovia.com.br.collector.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.collector.CollectorStatus

import net.minecraft.class_1352
import net.minecraft.class_3218

class PokemonAutoCollectGoal(
    private val pokemon: PokemonEntity,
    private val maxSlots: Int
) : class_1352() {

    private val world: class_3218 = pokemon.method_37908() as class_3218
    private val itemTargetFinder = ItemTargetFinder(world)
    private val navigator = PokemonNavigator(pokemon)
    private val collectController = PokemonItemCollectController(pokemon, itemTargetFinder, navigator, maxSlots)

    /**
     * Both this check and method_6266 read CollectorStatus, so disabling the collector stops the
     * goal at its next check.
     */
    override fun method_6264(): Boolean {
        return CollectorStatus.isEnabled(pokemon)
    }

    /**
     * Clears the target, failed items, cooldown and stuck counter.
     */
    override fun method_6269() {
        collectController.reset()
    }

    override fun method_6268() {
        collectController.tick()
    }

    override fun method_6266(): Boolean {
        return CollectorStatus.isEnabled(pokemon)
    }
}
