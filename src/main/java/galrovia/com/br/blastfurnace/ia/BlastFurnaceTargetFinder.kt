package galrovia.com.br.blastfurnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_3218

class BlastFurnaceTargetFinder(private val world: class_3218) {
    /**
     * Busca a fornalha blasta mais próxima ao Pokémon, evitando blocos problemáticos.
     * @param pokemon Pokémon que está buscando
     * @param radius Raio de busca
     * @param ignoredBlocks Conjunto de posições de fornalhas a serem ignoradas
     */
    fun findNearestBlastFurnace(
        pokemon: PokemonEntity,
        radius: Int,
        ignoredBlocks: Set<class_2338> = emptySet()
    ): class_2338? {
        val center = pokemon.method_24515()
        var closest: class_2338? = null
        var closestDist = Double.MAX_VALUE
        for (pos in class_2338.method_10097(
            center.method_10069(-radius, -2, -radius),
            center.method_10069(radius, 2, radius)
        )) {
            if (pos in ignoredBlocks) continue
            if (world.method_8320(pos).method_27852(class_2246.field_16333)) {
                val dist = center.method_40081(
                    pos.method_10263().toDouble(),
                    pos.method_10264().toDouble(),
                    pos.method_10260().toDouble()
                )
                if (dist < closestDist) {
                    closest = pos.method_10062()
                    closestDist = dist
                }
            }
        }
        return closest
    }
}
