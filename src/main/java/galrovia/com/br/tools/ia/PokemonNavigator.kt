package galrovia.com.br.tools.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2338

/**
 * Utilitário para navegação customizada de Pokémons para blocos alvo.
 */
class PokemonNavigator(private val pokemon: PokemonEntity) {
    private var lastPos: class_2338? = null
    private var stuckTicks = 0
    private val maxStuckTicks = 40

    /**
     * Move o Pokémon até o bloco alvo usando o sistema de navegação do Minecraft.
     * Retorna false se ficar preso por muito tempo.
     */
    fun moveTo(target: class_2338, speed: Double = 1.1): Boolean {
        pokemon.navigation.method_6337(target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5, speed)
        val currentPos = pokemon.method_24515()
        if (lastPos == currentPos) {
            stuckTicks++
        } else {
            stuckTicks = 0
            lastPos = currentPos
        }
        return stuckTicks < maxStuckTicks
    }

    fun reset() {
        lastPos = null
        stuckTicks = 0
    }
}
