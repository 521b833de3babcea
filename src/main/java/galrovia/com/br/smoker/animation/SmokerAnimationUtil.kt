/*
 * Plays the smoker work effect by calling the particle trail function, but only when the Pokémon's
 * world is a class_3218, so other worlds get nothing.
 */
package galrovia.com.br.smoker.animation

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2338
import net.minecraft.class_3218

object SmokerAnimationUtil {
    fun playSmokerAnimation(pokemon: PokemonEntity, smokerPos: class_2338) {
        val world = pokemon.method_37908()
        if (world is class_3218) {
            spawnSmokeParticlesBetweenPokemonAndSmoker(world, pokemon, smokerPos)
        }
    }
}
