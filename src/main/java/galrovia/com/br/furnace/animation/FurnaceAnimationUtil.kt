/*
 * Draws the furnace-work effect between a Pokémon and a furnace, and does nothing when the
 * Pokémon's world is not a class_3218.
 */
package galrovia.com.br.furnace.animation

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2338
import net.minecraft.class_3218

object FurnaceAnimationUtil {

    fun playFurnaceAnimation(
        pokemon: PokemonEntity,
        furnacePos: class_2338
    ) {
        val world = pokemon.method_37908() as? class_3218 ?: return

        // Spawn fire particles between Pokemon and furnace
        spawnFireParticlesBetweenPokemonAndFurnace(world, pokemon, furnacePos)
    }
}
