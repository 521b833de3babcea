/*
 * Decides whether a Pokémon may mine a block. The block must not be air or one of a fixed ignored
 * set, the species must be allowed to break it by ToolBlockConfig, and at least one face of the
 * block must touch air.
 */
package galrovia.com.br

import galrovia.com.br.tools.ToolBlockConfig

import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_7923

object OptimizationIA {

    // Blocks a Pokémon never mines, whatever its config allows
    private val IGNORED_BLOCKS: Set<class_2248> = setOf(
        class_2246.field_9987,
        class_2246.field_10382,
        class_2246.field_10164,
        class_2246.field_10479,
        class_2246.field_10214
    )

    fun isBlockValidForMining(world: class_3218, pos: class_2338, species: String, owner: class_3222?): Boolean {
        val state = world.method_8320(pos)
        // The registry ID is turned into its "namespace:path" string, the form
        // ToolBlockConfig.canPokemonBreak takes.
        val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()

        // The cheap state checks run first, so the config lookup and the six-neighbour scan are
        // skipped for air and ignored blocks.
        if (state.method_26215() || IGNORED_BLOCKS.contains(state.method_26204())) return false

        if(!ToolBlockConfig.canPokemonBreak(species, blockId)) return false

        if (!hasExposedSide(world, pos)) return false

        return true
    }

    /**
     * Returns true as soon as one of the six face neighbours is air, so fully buried blocks are
     * never targeted; a block touching only water or other non-air blocks counts as not exposed.
     */
    fun hasExposedSide(world: class_3218, pos: class_2338): Boolean {

        return world.method_8320(pos.method_10078()).method_26215() ||
                world.method_8320(pos.method_10067()).method_26215() ||
                world.method_8320(pos.method_10095()).method_26215() ||
                world.method_8320(pos.method_10072()).method_26215() ||
                world.method_8320(pos.method_10084()).method_26215() ||
                world.method_8320(pos.method_10074()).method_26215()
    }
}
