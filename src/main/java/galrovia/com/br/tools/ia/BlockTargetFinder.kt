package galrovia.com.br.tools.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.OptimizationIA
import galrovia.com.br.tools.ToolBlockConfig
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_7923

/**
 * Classe responsável por encontrar blocos que o Pokémon pode quebrar,
 * considerando permissões, config e flags do YAWP.
 */
class BlockTargetFinder(private val world: class_3218) {

    /**
     * Procura o bloco mais próximo dentro do raio especificado que o Pokémon pode quebrar,
     * aplicando todas as verificações de segurança e permissões.
     *
     * @param pokemon Entidade do Pokémon.
     * @param radius Alcance da busca.
     * @param owner Jogador dono do Pokémon (pode ser null).
     * @param ignoredBlocks Conjunto de blocos a serem ignorados.
     * @return Posição do bloco mais próximo, ou null se nenhum for encontrado.
     */
    fun findNearestBreakableBlock(
        pokemon: PokemonEntity,
        radius: Int,
        owner: class_3222? = null,
        ignoredBlocks: Set<class_2338> = emptySet()
    ): class_2338? {
        // The search reaches radius blocks from this position on each axis and distances are
        // measured from it.
        val origin = pokemon.method_24515()
        val species = pokemon.pokemon.species.name

        // Starts empty with the largest distance so the first block that passes every check
        // becomes the target; null is returned if none passes.
        var nearest: class_2338? = null
        var nearestDistance = Double.MAX_VALUE

        for (pos in class_2338.method_25996(origin, radius, radius, radius)) {
            if (!OptimizationIA.isBlockValidForMining(world, pos, species, owner)) continue
            // ignoredBlocks holds positions the controller already failed to reach or mine, so
            // they are skipped until it clears them.
            if (pos in ignoredBlocks) continue

            val state = world.method_8320(pos)
            val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()

            if (!ToolBlockConfig.canPokemonBreak(species, blockId)) continue

            // Region flags are checked only when an owning player is known; without an owner both
            // flag checks are skipped.
            if (owner != null && !PermissionUtil.canBreakByBreakFlag(owner, world, pos)) continue
            if (owner != null && !PermissionUtil.canBreakByReplaceFlag(owner, world, pos)) continue

            val distance = origin.method_40081(
                pos.method_10263().toDouble(),
                pos.method_10264().toDouble(),
                pos.method_10260().toDouble()
            )
            // A strict comparison keeps the earlier-visited block when two are equally close.
            if (distance < nearestDistance) {
                nearestDistance = distance
                nearest = pos.method_10062()
            }
        }

        return nearest
    }
}
