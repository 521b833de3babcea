package galrovia.com.br.blastfurnace.animation

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2338
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_3218

fun spawnBlastParticlesBetweenPokemonAndBlastFurnace(
    world: class_3218,
    pokemon: PokemonEntity,
    blastPos: class_2338
) {
    // Direção do olhar do Pokémon
    val look = pokemon.method_5720()
    // Deslocamento frontal do Pokémon
    val forward = look.method_1021(1.4)
    // Ponto de origem (altura dos olhos) e destino
    val from = class_243(pokemon.method_23317(), pokemon.method_23320(), pokemon.method_23321()).method_1019(forward)
    val to = class_243(blastPos.method_10263() + 0.5, blastPos.method_10264() + 0.0, blastPos.method_10260() + 0.5)

    // Gera partículas de fogo espalhadas pelo trajeto
    val distance = from.method_1022(to)
    val steps = (distance * 5.5).toInt().coerceAtLeast(1)
    for (i in 0..steps) {
        val t = i / steps.toDouble()
        val x = from.field_1352 + (to.field_1352 - from.field_1352) * t
        val y = from.field_1351 + (to.field_1351 - from.field_1351) * t
        val z = from.field_1350 + (to.field_1350 - from.field_1350) * t
        world.method_14199(class_2398.field_22246, x, y, z, 1, 0.0, 0.0, 0.0, 0.0)
    }
    // Partícula na boca do blast furnace
    val dropIntensity = 0.18 // Dispersão horizontal da partícula
    val randomX = (world.field_9229.method_43058() - 0.5) * dropIntensity
    val randomZ = (world.field_9229.method_43058() - 0.5) * dropIntensity
    val mouthX = blastPos.method_10263() + 0.5 + randomX
    val mouthY = blastPos.method_10264() + 1.03 // Levemente acima do topo
    val mouthZ = blastPos.method_10260() + 0.5 + randomZ
    world.method_14199(class_2398.field_11239, mouthX, mouthY, mouthZ, 1, 0.0, 0.003, 0.0, 0.0)
}
