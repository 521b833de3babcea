package galrovia.com.br.tools.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.tools.MiningStatus
import galrovia.com.br.tools.ToolBlockConfig
import galrovia.com.br.util.PokemonAnimationUtil
import galrovia.com.br.util.stamina.LevelandXpData
import galrovia.com.br.util.stamina.PokemonStaminaData
import galrovia.com.br.util.stamina.StatsUtil
import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_7923

/**
 * Controlador responsável por gerenciar o ciclo de mineração, aplicar stamina,
 * exibir animações, obter drops e dar XP.
 */
class PokemonMiningController(
    private val pokemon: PokemonEntity,
    private val world: class_3218,
    private val blockTargetFinder: BlockTargetFinder,
    private val navigator: PokemonNavigator
) {
    // Posição do bloco atualmente sendo minerado
    var miningBlock: class_2338? = null
    /**
     * Zero means timing has not started for the current target; the next in-range tick computes
     * miningDuration.
     */
    private var miningTicks = 0
    private var miningDuration = 0

    // Blocos que falharam em ser minerados anteriormente
    private val failedBlocks = mutableSetOf<class_2338>()
    /**
     * Ticks left to wait before searching again after a search found nothing.
     */
    private var searchCooldown = 0

    /**
     * Reseta o estado do controlador e navegador.
     */
    fun reset() {
        miningBlock = null
        miningTicks = 0
        miningDuration = 0
        searchCooldown = 0
        failedBlocks.clear()
        navigator.reset()
    }

    fun tick(): Boolean {
        val species = pokemon.pokemon.species
        val attackType = ToolBlockConfig.getAttackTypeForPokemon(species.name)
        val owner = pokemon.method_35057() as? class_3222

        // The attack's name must match one of the Pokémon's moves, ignoring case.
        val hasRequiredAttack = pokemon.pokemon.moveSet.moves.any {
            it.template.name.equals(attackType, ignoreCase = true)
        }

        // Formata o nome do ataque necessário destacado
        val requiredAttackStyled = class_2561.method_43470(attackType)
            .method_27692(class_124.field_1061)

        val speciesName = pokemon.pokemon.species.name
        StatsUtil.initializeIfNeeded(pokemon)

        // ❗ Aborta se o Pokémon não tiver o ataque exigido
        if (!hasRequiredAttack) {
            owner?.method_7353(
                class_2561.method_43469("message.cobblemonjob.missing_required_attack", speciesName, requiredAttackStyled),
                true
            )
            MiningStatus.setEnabled(pokemon, false)
            return false
        }

        // ⛏️ Busca por um novo bloco se necessário
        if (miningBlock == null) {
            if (searchCooldown > 0) {
                // The cooldown counts down only while there is no target.
                searchCooldown--
                return false
            }

            miningBlock = blockTargetFinder.findNearestBreakableBlock(
                pokemon, ToolBlockConfig.searchRange, owner, failedBlocks
            )

            miningTicks = 0
            miningDuration = 0
            navigator.reset()

            if (miningBlock == null) {
                // Nothing found: wait 400 ticks before searching, let failed blocks be tried
                // again, and switch mining off.
                searchCooldown = 400
                failedBlocks.clear()
                MiningStatus.setEnabled(pokemon, false)
                return false
            }
        }

        // 🧍 Navega até o bloco
        val pokemonPos = pokemon.method_24515()
        val distance = pokemonPos.method_19455(miningBlock!!)

        // The timer does not start until the Pokémon is within breakRange of the target.
        if (distance > ToolBlockConfig.breakRange) {
            val canMove = navigator.moveTo(miningBlock!!)

            if (!canMove) {
                // An unreachable target is added to the failed set so the next search skips it.
                failedBlocks.add(miningBlock!!)
                miningBlock = null
                return false
            }

            return true
        } else {
            navigator.reset()
        }

        // ⚒️ Iniciar animação e tempo de mineração
        if (miningTicks == 0) {

            val state = world.method_8320(miningBlock)
            val stats = StatsUtil.getStats(pokemon)
            // Clamped to 1..100 so the duration formula stays between the base and reduced values.
            val level = stats.level.coerceIn(1, 100)
            val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()

            val pokeTool =  ToolBlockConfig.getToolGroupForPokemon(species.name)

            val toolGroup = ToolBlockConfig.toolGroups[pokeTool]
            val block = toolGroup?.blocks?.firstOrNull { it.id == blockId }

            // Blocks absent from the tool group have no level requirement; a level too low
            // switches mining off instead of only skipping the block.
            if (block != null && level < block.level) {
                owner?.method_7353(
                    class_2561.method_43469("message.cobblemonjob.mining.required_level", block.level),
                    true
                )

                // Marca bloco como inválido
                failedBlocks.add(miningBlock!!)
                miningBlock = null
                miningTicks = 0
                miningDuration = 0
                navigator.reset()
                MiningStatus.setEnabled(pokemon, false)
                return false
            }

            // Calcula duração com base no tipo de ferramenta e nível
            val (baseDuration, reducedDuration) = when (pokeTool) {
                "pickaxe" -> 23 to 5
                "axe" -> 18 to 4
                "hoe" -> 8 to 2
                else -> 23 to 5
            }

            // Linear from base at level 1 to reduced at level 100; pickaxe at level 50 gives 18 *
            // 50 / 99.0 + 5 = 14.09, so 14 ticks. Never below 1.
            miningDuration = ((baseDuration - reducedDuration) * (100 - level) / 99.0 + reducedDuration)
                .toInt().coerceAtLeast(1)

            // 👉 Balança a mão principal durante a animação
            pokemon.method_6104(class_1268.field_5808)

            // 💥 Chama animação baseada no tipo de ataque
            PokemonAnimationUtil.playAttackAnimation(pokemon, miningBlock!!, attackType)

        }

        // Counted after setup, so the first mining tick already counts as 1.
        miningTicks++

        // 🔁 Repete a animação no meio da duração
        if (miningTicks == miningDuration / 2) {
            PokemonAnimationUtil.playAttackAnimation(pokemon, miningBlock!!, attackType)

        }

        // 🪓 A cada 10 ticks reforça o swing visual do braço
        if (miningTicks % 10 == 0) {
            pokemon.method_6104(class_1268.field_5808)
        }


        // ✅ Final da mineração
        // A block replaced or removed meanwhile is left to the validity check below
        if (miningTicks >= miningDuration && ToolBlockConfig.canPokemonBreak(species.name, class_7923.field_41175.method_10221(world.method_8320(miningBlock).method_26204()).toString())) {
            val state = world.method_8320(miningBlock)
            val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()
            val pokeTool = ToolBlockConfig.getToolGroupForPokemon(species.name)
            val staminaCost = ToolBlockConfig.getStaminaCostForBlock(pokeTool, blockId)

            // Stamina is charged only when the break completes; if it runs short the block stays
            // and all mining state is reset.
            val hasStamina = PokemonStaminaData.consumeStamina(pokemon, staminaCost)
            if (!hasStamina) {
                MiningStatus.setEnabled(pokemon, false)
                reset()
                owner?.method_7353(
                    class_2561.method_43469("message.cobblemonjob.stamina_low", speciesName),
                    true
                )
                return false
            }


            val xp = ToolBlockConfig.getXpForBlock(pokeTool, blockId)

            // The true argument asks for the block's drops; the Pokémon is passed as the breaker.
            world.method_8651(miningBlock!!, true, pokemon)
            LevelandXpData.addXp(pokemon, xp)
            failedBlocks.clear()
            reset()
            // After a successful break the next tick starts a fresh search.
            return false
        }

        // 🔁 Confirma se o bloco ainda é válido
        if (miningBlock != null) {
            val state = world.method_8320(miningBlock)
            val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()

            if (!ToolBlockConfig.canPokemonBreak(species.name, blockId)) {
                failedBlocks.add(miningBlock!!)
                miningBlock = null
                return false
            }
        }

        return true
    }
}
