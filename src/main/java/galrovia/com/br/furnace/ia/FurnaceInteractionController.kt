/*
 * Runs one furnace job per tick for a Pokémon: it finds a furnace within 6 blocks, walks to a
 * standing spot near it, then animates, faces the furnace and every 20 working ticks trades 1
 * stamina for 1 XP. State moves from searching (furnaceBlock null) to approaching to working, and
 * drops back to searching when the path stalls or the furnace disappears, with that furnace added
 * to failedBlocks so later searches skip it. Running out of stamina clears everything and turns
 * the Pokémon's furnace flag off.
 */
package galrovia.com.br.furnace.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.furnace.FurnaceStatus
import galrovia.com.br.furnace.animation.FurnaceAnimationUtil
import galrovia.com.br.util.stamina.LevelandXpData
import galrovia.com.br.util.stamina.PokemonStaminaData
import net.minecraft.class_2183
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222

class FurnaceInteractionController(
    private val pokemon: PokemonEntity,
    private val world: class_3218,
    private val targetFinder: FurnaceTargetFinder,
    private val navigator: FurnaceNavigator
) {
    private var furnaceBlock: class_2338? = null
    /**
     * Standing spot chosen by getPositionAtTwoBlocksFromFurnace, which may be the furnace position
     * itself.
     */
    private var approachPos: class_2338? = null
    /**
     * Grows until reset, so a furnace skipped once stays skipped for the rest of this run.
     */
    private val failedBlocks = mutableSetOf<class_2338>()
    /**
     * Set to 100 after an empty search, so the next 100 ticks return false before another scan.
     */
    private var searchCooldown = 0
    /**
     * Counts ticks spent working at the current furnace, for example 40 ticks cost 2 stamina and
     * earn 2 XP.
     */
    private var activeTicks = 0

    fun reset() {
        furnaceBlock = null
        approachPos = null
        failedBlocks.clear()
        searchCooldown = 0
        navigator.reset()
        activeTicks = 0
    }

    /**
     * Returns true while approaching or working, and false while waiting, after an empty search or
     * when giving up on a furnace.
     */
    fun tick(): Boolean {
        if (furnaceBlock == null) {
            if (searchCooldown > 0) {
                searchCooldown--
                return false
            }
            furnaceBlock = targetFinder.findNearestFurnace(pokemon, 6, failedBlocks)
            if (furnaceBlock != null) {
                approachPos = getPositionAtTwoBlocksFromFurnace(furnaceBlock!!)
            }
            // A new target starts with fresh stuck tracking.
            navigator.reset()
            if (furnaceBlock == null) {
                searchCooldown = 100
                return false
            }
        }

        // Move to furnace
        val dist = pokemon.method_5649(
            (approachPos ?: furnaceBlock!!).method_10263() + 0.5,
            (approachPos ?: furnaceBlock!!).method_10264().toDouble(),
            (approachPos ?: furnaceBlock!!).method_10260() + 0.5
        )
        // Anything above 4.0, as measured by method_5649 from the spot's block centre, keeps the
        // Pokémon walking.
        if (dist > 4.0) {
            val moved = navigator.moveTo(approachPos ?: furnaceBlock!!)
            // The navigator has seen no block change over 40 calls, so this furnace is marked
            // failed and the next tick searches again without a cooldown.
            if (!moved) {
                failedBlocks.add(furnaceBlock!!)
                furnaceBlock = null
                approachPos = null
                activeTicks = 0
                return false
            }
            return true
        }

        // Clears stuck tracking so a later approach is not counted as already stuck.
        navigator.reset()
        FurnaceAnimationUtil.playFurnaceAnimation(pokemon, furnaceBlock!!)
        val center = class_243(furnaceBlock!!.method_10263() + 0.5, furnaceBlock!!.method_10264() + 1.0, furnaceBlock!!.method_10260() + 0.5)
        // Aims at the centre of the furnace's top face.
        pokemon.method_5702(class_2183.class_2184.field_9851, center)
        activeTicks++
        // Inteligence: Consome stamina and earns XP
        if (activeTicks % 20 == 0) {
            val staminaConsumed = PokemonStaminaData.consumeStamina(pokemon, 1)
            // Out of stamina: clears all state, including failed furnaces, sets the furnace flag to
            // off and notifies the owner.
            if (!staminaConsumed) {
                // Clearing the flag makes FurnaceGoal stop continuing, and its stop call resets
                // the controller again.
                reset()
                FurnaceStatus.setFurnaceEnabled(pokemon, false)
                val owner = pokemon.method_35057()
                if (owner is class_3222) {
                    owner.method_7353(class_2561.method_43469("message.cobblemonjob.furnace.stamina_depleted", pokemon.pokemon.species.name), true)
                }
                return false
            }
            LevelandXpData.addXp(pokemon, 1)
        }
        // Check if the furnace still exists
        if (!world.method_8320(furnaceBlock!!).method_27852(class_2246.field_10181)) {
            // Furnace was removed, reset state
            failedBlocks.add(furnaceBlock!!)
            furnaceBlock = null
            approachPos = null
            activeTicks = 0
            return false
        }
        return true
    }

    /**
     * Tries the eight spots two blocks away (four sides, then four diagonals) in a fixed order, at
     * the furnace's height, and takes the first one that is air with a non-air block under it. If
     * none fits, it returns the furnace itself.
     */
    private fun getPositionAtTwoBlocksFromFurnace(furnace: class_2338): class_2338 {
        val offsets = listOf(
            class_2338(furnace.method_10263() + 2, furnace.method_10264(), furnace.method_10260()),
            class_2338(furnace.method_10263() - 2, furnace.method_10264(), furnace.method_10260()),
            class_2338(furnace.method_10263(), furnace.method_10264(), furnace.method_10260() + 2),
            class_2338(furnace.method_10263(), furnace.method_10264(), furnace.method_10260() - 2),
            class_2338(furnace.method_10263() + 2, furnace.method_10264(), furnace.method_10260() + 2),
            class_2338(furnace.method_10263() + 2, furnace.method_10264(), furnace.method_10260() - 2),
            class_2338(furnace.method_10263() - 2, furnace.method_10264(), furnace.method_10260() + 2),
            class_2338(furnace.method_10263() - 2, furnace.method_10264(), furnace.method_10260() - 2)
        )

        offsets.forEach {
            val blockOnAir = world.method_8320(it)
            val blockBelow = world.method_8320(it.method_10074())
            if (blockOnAir.method_26215() && !blockBelow.method_26215())
                return it
        }
        return furnace
    }
}
