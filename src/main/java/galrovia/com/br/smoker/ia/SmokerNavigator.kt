package galrovia.com.br.smoker.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2338

/**
 * Re-issues the path on every call and counts calls in which the entity's block position stayed
 * the same.
 */
class SmokerNavigator(private val pokemon: PokemonEntity) {
    private var lastPos: class_2338? = null
    private var stuckTicks = 0
    /**
     * After 40 consecutive unchanged calls, moveTo returns false.
     */
    private val maxStuckTicks = 40

    /**
     * Tenta mover o Pokémon até o destino.
     * Retorna true enquanto o Pokémon não estiver travado.
     * Retorna false se o alvo está muito tempo travado/inalcançável.
     */
    fun moveTo(target: class_2338, speed: Double = 1.0): Boolean {
        pokemon.getNavigation().method_6337(
            target.method_10263() + 0.5,
            target.method_10264().toDouble(),
            target.method_10260() + 0.5,
            speed
        )
        val currentPos = pokemon.method_24515()
        // lastPos is null after reset, so the first call never counts as stuck.
        if (lastPos == currentPos) {
            stuckTicks++
        } else {
            stuckTicks = 0
            lastPos = currentPos
        }
        // Se está travado há muito tempo, reporta falha para escolher outro bloco
        return stuckTicks < maxStuckTicks
    }

    fun reset() {
        lastPos = null
        stuckTicks = 0
    }
}
