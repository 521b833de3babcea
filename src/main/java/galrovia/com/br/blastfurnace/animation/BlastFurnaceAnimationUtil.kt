/*
 * Plays the blast-furnace effect by passing the Pokémon and furnace position to
 * spawnBlastParticlesBetweenPokemonAndBlastFurnace, and does so only when the Pokémon's world is a
 * class_3218.
 */
package galrovia.com.br.blastfurnace.animation

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_3218
import net.minecraft.class_2338

object BlastFurnaceAnimationUtil {
    fun playBlastFurnaceAnimation(pokemon: PokemonEntity, blastFurnacePos: class_2338) {
        val world = pokemon.method_37908()
        if (world is class_3218) {
            spawnBlastParticlesBetweenPokemonAndBlastFurnace(world, pokemon, blastFurnacePos)
        }
    }
}
