/*
 * Drives one Pokémon through a working cycle at a blast furnace. When it has no target, it
 * searches with BlastFurnaceTargetFinder and picks a free standing spot two blocks from the
 * furnace. It then walks there through BlastFurnaceNavigator. Once in range, it plays particles
 * and charges stamina and XP. Furnaces that can't be reached or have vanished go into
 * failedBlocks, so later searches skip them until reset() clears the set.
 */
package galrovia.com.br.blastfurnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.blastfurnace.BlastFurnaceStatus
import galrovia.com.br.blastfurnace.animation.BlastFurnaceAnimationUtil
import galrovia.com.br.util.stamina.LevelandXpData
import galrovia.com.br.util.stamina.PokemonStaminaData
import net.minecraft.class_2183
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222

class BlastFurnaceInteractionController(
    private val pokemon: PokemonEntity,
    private val world: class_3218,
    private val targetFinder: BlastFurnaceTargetFinder,
    private val navigator: BlastFurnaceNavigator
) {
    private var blastBlock: class_2338? = null
    private var approachPos: class_2338? = null
    /**
     * Furnace positions skipped by later searches; only reset() empties it.
     */
    private val failedBlocks = mutableSetOf<class_2338>()
    /**
     * Ticks left before the next search after one finds nothing.
     */
    private var searchCooldown = 0
    private var activeTicks = 0

    fun reset() {
        blastBlock = null
        approachPos = null
        failedBlocks.clear()
        searchCooldown = 0
        navigator.reset()
        activeTicks = 0
    }

    /**
     * Returns true while the Pokémon is walking to a target or working at one, and false on any
     * tick that ends without a target.
     */
    fun tick(): Boolean {
        if (blastBlock == null) {
            if (searchCooldown > 0) { searchCooldown--; return false }
            blastBlock = targetFinder.findNearestBlastFurnace(pokemon, 6, failedBlocks)
            blastBlock?.let { approachPos = getPositionAtTwoBlocksFromBlastFurnace(it) }
            navigator.reset()
            // A failed search waits 100 ticks before the next scan of the 13×5×13 box.
            if (blastBlock == null) { searchCooldown = 100; return false }
        }
        // approachPos is set whenever blastBlock is found, and the furnace itself is used if
        // approachPos is missing.
        val approach = approachPos ?: blastBlock!!
        val distSq = pokemon.method_5649(approach.method_10263() + 0.5, approach.method_10264().toDouble(), approach.method_10260() + 0.5)
        // The distance is measured to the approach spot, not to the furnace. Squared 4.0 means two
        // blocks, so standing 3 blocks away (9 > 4) keeps the Pokémon walking.
        return if (distSq > 4.0) {
            val canMove = navigator.moveTo(approach)
            // The navigator gives up after 40 calls without the block position changing; that
            // furnace is then blacklisted.
            if (!canMove) {
                failedBlocks.add(blastBlock!!)
                blastBlock = null
                approachPos = null
                activeTicks = 0
                return false
            }
            true
        } else {
            navigator.reset()
            BlastFurnaceAnimationUtil.playBlastFurnaceAnimation(pokemon, blastBlock!!)
            val lookVec = class_243(blastBlock!!.method_10263() + 0.5, blastBlock!!.method_10264() + 1.0, blastBlock!!.method_10260() + 0.5)
            pokemon.method_5702(class_2183.class_2184.field_9851, lookVec)
            activeTicks++
            if (activeTicks % 20 == 0) {
                if (!PokemonStaminaData.consumeStamina(pokemon, 1)) {
                    // Running out of stamina clears all state, including failedBlocks, turns blast
                    // mode off, and tells a server-player owner.
                    reset()
                    BlastFurnaceStatus.setBlastEnabled(pokemon, false)
                    val player = pokemon.method_35057() as? class_3222
                    if (player != null) {
                        player.method_7353(
                            class_2561.method_43469("message.pokelord.blastfurnace.stamina_depleted",
                                pokemon.pokemon.species.name),
                            true
                        )
                    }
                    return false
                }
                LevelandXpData.addXp(pokemon, 1)
            }
            // If the block is no longer a blast furnace, it is blacklisted so the next tick
            // searches again.
            if (!world.method_8320(blastBlock!!).method_27852(class_2246.field_16333)) {
                failedBlocks.add(blastBlock!!)
                blastBlock = null
                approachPos = null
                activeTicks = 0
                return false
            }
            true
        }
    }

    // Procura uma posição livre a dois blocos da fornalha, com chão abaixo
    private fun getPositionAtTwoBlocksFromBlastFurnace(blast: class_2338): class_2338 {
        // Four axis offsets come first, then four diagonals, all at the furnace's own height.
        val offsets = listOf(
            class_2338(blast.method_10263() + 2, blast.method_10264(), blast.method_10260()),
            class_2338(blast.method_10263() - 2, blast.method_10264(), blast.method_10260()),
            class_2338(blast.method_10263(), blast.method_10264(), blast.method_10260() + 2),
            class_2338(blast.method_10263(), blast.method_10264(), blast.method_10260() - 2),
            class_2338(blast.method_10263() + 2, blast.method_10264(), blast.method_10260() + 2),
            class_2338(blast.method_10263() + 2, blast.method_10264(), blast.method_10260() - 2),
            class_2338(blast.method_10263() - 2, blast.method_10264(), blast.method_10260() + 2),
            class_2338(blast.method_10263() - 2, blast.method_10264(), blast.method_10260() - 2)
        )
        for (pos in offsets) {
            val state = world.method_8320(pos)
            val below = world.method_8320(pos.method_10074())
            // The first spot that is empty with a non-empty block below wins. If none qualifies,
            // the furnace position itself becomes the target.
            if (state.method_26215() && !below.method_26215()) return pos
        }
        return blast
    }
}
