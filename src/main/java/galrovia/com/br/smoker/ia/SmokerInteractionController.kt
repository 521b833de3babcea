/*
 * Drives one Pokémon through the smoker job, one tick at a time: search for the nearest smoker not
 * yet marked failed, walk to a free spot two blocks away, then face the block, play the smoke
 * effect and pay stamina for XP. A smoker that can't be reached, or that has stopped being a
 * smoker block, goes into failedBlocks and the next tick searches again. Running out of stamina
 * ends the job altogether by clearing the state, disabling the Pokémon in SmokerStatus and telling
 * the owner. tick returns true while the Pokémon is moving or working and false on waiting,
 * failure or stop.
 */
package galrovia.com.br.smoker.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.smoker.SmokerStatus
import galrovia.com.br.smoker.animation.SmokerAnimationUtil
import galrovia.com.br.util.stamina.LevelandXpData
import galrovia.com.br.util.stamina.PokemonStaminaData

import net.minecraft.class_2183
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222

class SmokerInteractionController(
    private val pokemon: PokemonEntity,
    private val world: class_3218,
    private val targetFinder: SmokerTargetFinder,
    private val navigator: SmokerNavigator
) {
    /**
     * smokerBlock and approachPos are set together, and when an attempt ends both are cleared
     * together.
     */
    private var smokerBlock: class_2338? = null
    private var approachPos: class_2338? = null
    /**
     * Positions here are skipped by every search until reset() runs.
     */
    private val failedBlocks = mutableSetOf<class_2338>()
    private var searchCooldown = 0
    private var activeTicks = 0

    fun reset() {
        smokerBlock = null
        approachPos = null
        failedBlocks.clear()
        searchCooldown = 0
        navigator.reset()
        activeTicks = 0
    }

    fun tick(): Boolean {
        // Procura o defumador mais próximo, respeitando o cooldown entre buscas
        if (smokerBlock == null) {
            if (searchCooldown > 0) {
                searchCooldown--
                return false
            }
            // failedBlocks is passed here, unlike the start check in SmokerGoal, so a block that
            // failed once is not chosen again.
            smokerBlock = targetFinder.findNearestSmoker(pokemon, 6, failedBlocks)
            smokerBlock?.let { approachPos = getPositionAtTwoBlocksFromSmoker(it) }
            navigator.reset()
            if (smokerBlock == null) {
                // When the search finds nothing, the next 100 ticks only count down before the
                // area is scanned again.
                searchCooldown = 100
                return false
            }
        }
        // This falls back to the smoker itself, because approachPos is filled whenever a smoker
        // was found.
        val approach = approachPos ?: smokerBlock!!

        // Se ainda não chegou perto, só continua tentando se o caminho não estiver bloqueado
        if (pokemon.method_5649(approach.method_10263() + 0.5, approach.method_10264().toDouble(), approach.method_10260() + 0.5) > 4.0) {
            // The navigator reports failure after 40 ticks without a change of block position. The
            // smoker is then blacklisted and activeTicks restarts, so stamina timing starts over
            // at the next target.
            val canMove = navigator.moveTo(approach, 1.0)
            if (!canMove) {
                failedBlocks.add(smokerBlock!!)
                smokerBlock = null
                approachPos = null
                activeTicks = 0
                return false
            }
            return true
        }

        // Interage
        navigator.reset()
        val block = smokerBlock!!
        SmokerAnimationUtil.playSmokerAnimation(pokemon, block)

        // ----- DIRECIONA O CORPO AO DEFUMADOR -----
        val look = class_243(
            block.method_10263() + 0.5,
            block.method_10264() + 1.0,
            block.method_10260() + 0.5
        )
        pokemon.method_5702(class_2183.class_2184.field_9851, look)

        // ----- CONSOME STAMINA E GANHA XP -----
        activeTicks++
        if (activeTicks % 20 == 0) {
            // Once every 20 working ticks, one stamina point is spent and one XP gained. When
            // consumeStamina returns false, the job is switched off, which also makes the goal
            // stop on its next continue check.
            if (!PokemonStaminaData.consumeStamina(pokemon, 1)) {
                reset()
                SmokerStatus.setSmokerEnabled(pokemon, false)
                val owner = pokemon.method_35057()
                if (owner is class_3222) {
                    owner.method_7353(
                        class_2561.method_43469("message.cobblemonjob.smoker.stamina_depleted", pokemon.pokemon.species.name), true
                    )
                }
                return false
            }
            LevelandXpData.addXp(pokemon, 1)
        }

        // Valida se o bloco do defumador ainda existe
        if (!world.method_8320(block).method_27852(class_2246.field_16334)) {
            // The smoke effect and stamina charge for this tick have already happened before the
            // block is checked here.
            failedBlocks.add(block)
            smokerBlock = null
            approachPos = null
            activeTicks = 0
            return false
        }
        return true
    }

    /**
     * Checks eight spots two blocks from the smoker at the same height: the four sides first, then
     * the four diagonals. It returns the first spot whose own block is air and the block below is
     * not, which is somewhere to stand. If none fits, it returns the smoker's own position.
     */
    private fun getPositionAtTwoBlocksFromSmoker(smoker: class_2338): class_2338 {
        val candidates = listOf(
            class_2338(smoker.method_10263() + 2, smoker.method_10264(), smoker.method_10260()),
            class_2338(smoker.method_10263() - 2, smoker.method_10264(), smoker.method_10260()),
            class_2338(smoker.method_10263(), smoker.method_10264(), smoker.method_10260() + 2),
            class_2338(smoker.method_10263(), smoker.method_10264(), smoker.method_10260() - 2),
            class_2338(smoker.method_10263() + 2, smoker.method_10264(), smoker.method_10260() + 2),
            class_2338(smoker.method_10263() + 2, smoker.method_10264(), smoker.method_10260() - 2),
            class_2338(smoker.method_10263() - 2, smoker.method_10264(), smoker.method_10260() + 2),
            class_2338(smoker.method_10263() - 2, smoker.method_10264(), smoker.method_10260() - 2),
        )
        for (pos in candidates) {
            val state = world.method_8320(pos)
            val below = world.method_8320(pos.method_10074())
            // For example, with air at x+2 but no floor beneath it, that spot is skipped and x−2
            // is checked next.
            if (state.method_26215() && !below.method_26215()) return pos
        }
        return smoker
    }
}
