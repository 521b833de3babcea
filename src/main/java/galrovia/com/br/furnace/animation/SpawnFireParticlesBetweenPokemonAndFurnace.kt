package galrovia.com.br.furnace.animation

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2338
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_3218

/**
 * Spawns fire particles in a line between the Pokemon and the furnace block.
 */

fun spawnFireParticlesBetweenPokemonAndFurnace(
    world: class_3218,
    pokemon: PokemonEntity,
    furnacePos: class_2338
) {
    // Calculate the Pokemon's mouth (head) position
    val direction = pokemon.method_5720()
    // The start point sits 1.4 blocks out along the Pokémon's facing vector.
    val mouthOffset = direction.method_1021(1.4) // Adjust to match the mouth if needed
    val startVec = class_243(pokemon.method_23317(), pokemon.method_23320(), pokemon.method_23321()).method_1019(mouthOffset)
    // Aims at the centre of the furnace block.
    val endVec = class_243(furnacePos.method_10263() + 0.5, furnacePos.method_10264() + 0.5, furnacePos.method_10260() + 0.5)
    val distance = startVec.method_1022(endVec)
    // Never below 1, so t never divides by zero. For example, 3 blocks gives 16 steps and 17
    // points, with both ends included.
    val steps = (distance * 5.5).toInt().coerceAtLeast(1) // 5.5 particles per block, adjust as desired

    // Interpolate between the mouth and the furnace
    for (i in 0..steps) {
        val t = i.toDouble() / steps
        val x = startVec.field_1352 + (endVec.field_1352 - startVec.field_1352) * t
        val y = startVec.field_1351 + (endVec.field_1351 - startVec.field_1351) * t
        val z = startVec.field_1350 + (endVec.field_1350 - startVec.field_1350) * t
        world.method_14199(
            class_2398.field_11240,
            x,
            y,
            z,
            1, // quantity (always 1 per point)
            0.0,
            0.0,
            0.0,
            0.0
        )
    }
    // Emulate a single flame on top of the furnace (upright, random position)
    val rand = world.field_9229
    val offsetX = (rand.method_43058() - 0.5) * 0.18 // -0.09 to +0.09
    val offsetZ = (rand.method_43058() - 0.5) * 0.18
    val posX = furnacePos.method_10263() + 0.5 + offsetX
    // Places the flame 0.03 above the top face, with a slight upward drift of 0.003.
    val posY = furnacePos.method_10264() + 1.03
    val posZ = furnacePos.method_10260() + 0.5 + offsetZ
    world.method_14199(
        class_2398.field_17431,
        posX,
        posY,
        posZ,
        1, // quantity
        0.0,
        0.003,
        0.0,
        0.0
    )
}
