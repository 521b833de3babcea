/*
 * Draws the visual of a Pokémon working a smoker: a straight trail of particles from just ahead of
 * the Pokémon's eye position to the base centre of the smoker block, then one slow rising particle
 * above the block's top. All particles are spawned by the server world with zero spread and speed,
 * so each lands exactly where it is computed.
 */
package galrovia.com.br.smoker.animation

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2398
import net.minecraft.class_3218

fun spawnSmokeParticlesBetweenPokemonAndSmoker(world: class_3218, pokemon: PokemonEntity, smokerPos: class_2338) {
    // Origem: um pouco mais à frente da boca do Pokémon
    val pokemonLook = pokemon.method_5720()
    val distanciaFrente = pokemonLook.method_1021(0.5)
    val mouthPos = class_243(pokemon.method_23317(), pokemon.method_23320(), pokemon.method_23321()).method_1019(distanciaFrente)

    // Destino: centro do bloco, na altura da base
    val smokerBase = class_243(
        smokerPos.method_10263() + 0.5,
        smokerPos.method_10264().toDouble() + 0.0,
        smokerPos.method_10260() + 0.5
    )

    // Quantidade de partículas pelo caminho
    val distance = mouthPos.method_1022(smokerBase)
    // The 5.5 factor sets roughly five and a half particles per block of distance, e.g. 3.0 blocks
    // gives 16 and, with the inclusive loop below, 17 particles. The floor of 1 keeps the division
    // below from dividing by zero when the two points nearly coincide.
    val particleCount = (distance * 5.5).toInt().coerceAtLeast(1)

    // Both ends are included: i = 0 sits at the mouth and i = particleCount at the smoker base.
    for (i in 0..particleCount) {
        val progress = i.toDouble() / particleCount.toDouble()
        val x = mouthPos.field_1352 + (smokerBase.field_1352 - mouthPos.field_1352) * progress
        val y = mouthPos.field_1351 + (smokerBase.field_1351 - mouthPos.field_1351) * progress
        val z = mouthPos.field_1350 + (smokerBase.field_1350 - mouthPos.field_1350) * progress
        world.method_14199(
            class_2398.field_11251,
            x, y, z,
            1,
            0.0, 0.0, 0.0, 0.0
        )
    }

    // Centering the random value on zero and scaling by 0.18 nudges the top particle by under 0.09
    // block on x and z, so repeated calls don't stack exactly.
    val jitterX = (world.field_9229.method_43058() - 0.5) * 0.18
    val jitterZ = (world.field_9229.method_43058() - 0.5) * 0.18
    val baseX = smokerPos.method_10263() + 0.5 + jitterX
    val baseY = smokerPos.method_10264() + 1.03  // iniciando um pouco acima do topo visual!
    val baseZ = smokerPos.method_10260() + 0.5 + jitterZ
    // The only nonzero value is the y offset of 0.003, which with a count of 1 gives the particle
    // a slight upward drift.
    world.method_14199(
        class_2398.field_17430,
        baseX, baseY, baseZ,
        1,
        0.0, 0.003, 0.0,
        0.0
    )
}
