/*
 * Drives automatic block mining for one Pokémon. method_6264 and method_6266 both return true only
 * while mining is enabled and some block within searchRange is one the species may break by
 * config, with no permission or failed-block checks. method_6269 clears the controller, and each
 * method_6268 call either resets it or advances it one tick.
 */
package galrovia.com.br.tools.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.tools.MiningStatus
import galrovia.com.br.tools.ToolBlockConfig
import net.minecraft.class_1352
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_7923

/**
 * Goal de mineração controlada para Pokémon isolado.
 * Integra os componentes como BlockTargetFinder, PokemonNavigator e PokemonMiningController.
 */
class PokemonAutoMineGoal(private val pokemon: PokemonEntity) : class_1352() {

    /**
     * The cast throws if the entity's world is not a class_3218.
     */
    private val world: class_3218 = pokemon.method_37908() as class_3218
    private val blockTargetFinder = BlockTargetFinder(world)
    private val navigator = PokemonNavigator(pokemon)
    /**
     * The controller shares this navigator, so its resets also reset navigation.
     */
    private val miningController = PokemonMiningController(pokemon, world, blockTargetFinder, navigator)

    override fun method_6264(): Boolean {
        if (!MiningStatus.isEnabled(pokemon)) return false

        val species = pokemon.pokemon.species
        val radius = ToolBlockConfig.searchRange

        // Verifica se existe algum bloco utilizável ao redor
        for (pos in class_2338.method_25996(pokemon.method_24515(), radius, radius, radius)) {
            val state = world.method_8320(pos)
            val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()

            if (ToolBlockConfig.canPokemonBreak(species.name, blockId)) {
                return true
            }
        }

        return false
    }

    /**
     * This repeats the start test, so the goal keeps running even when every nearby match is a
     * block the controller has marked failed.
     */
    override fun method_6266(): Boolean {
        if (!MiningStatus.isEnabled(pokemon)) return false

        val species = pokemon.pokemon.species
        val radius = ToolBlockConfig.searchRange

        // Verifica se ainda há blocos utilizáveis ao redor
        for (pos in class_2338.method_25996(pokemon.method_24515(), radius, radius, radius)) {
            val state = world.method_8320(pos)
            val blockId = class_7923.field_41175.method_10221(state.method_26204()).toString()

            if (ToolBlockConfig.canPokemonBreak(species.name, blockId)) {
                return true
            }
        }

        return false
    }

    override fun method_6269() {
        miningController.reset()
    }

    override fun method_6268() {
        // The controller itself disables mining on a missing attack, low stamina or no target, so
        // this catches it on the next tick.
        if (!MiningStatus.isEnabled(pokemon)) {
            miningController.reset()
            return
        }
        miningController.tick()
    }
}
