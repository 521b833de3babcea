package galrovia.com.br.furnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.furnace.FurnaceStatus
import net.minecraft.class_1352
import net.minecraft.class_3218

/**
 * Sends the Pokémon to a furnace and keeps it working there while its furnace flag stays set.
 */
class FurnaceGoal(private val pokemon: PokemonEntity) : class_1352() {
    /**
     * Throws if the Pokémon's world is not a server world.
     */
    private val world = pokemon.method_37908() as class_3218
    private val targetFinder = FurnaceTargetFinder(world)
    private val navigator = FurnaceNavigator(pokemon)
    private val controller = FurnaceInteractionController(pokemon, world, targetFinder, navigator)

    override fun method_6264(): Boolean {
        // Starts only when a furnace lies within 6 blocks horizontally and 2 vertically.
        return FurnaceStatus.isFurnaceEnabled(pokemon) && targetFinder.findNearestFurnace(pokemon, 6) != null
    }

    override fun method_6269() {
        controller.reset()
    }

    override fun method_6268() {
        // A false tick keeps the failed furnaces and the search cooldown. The goal keeps running
        // as long as the flag stays set.
        controller.tick()
    }

    override fun method_6266(): Boolean {
        return FurnaceStatus.isFurnaceEnabled(pokemon)
    }

    override fun method_6270() {
        controller.reset()
    }
}
