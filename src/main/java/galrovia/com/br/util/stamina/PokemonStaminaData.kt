/*
 * Recomputes the stamina maximum as max HP plus five per level and spends stamina. Each operation
 * reads the stats through StatsUtil, changes them and saves them back. The Pokemon overloads take
 * the player and sync after every save. The entity overloads sync only from consumeStamina, and
 * only when method_35057() is a class_3222.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import galrovia.com.br.util.stamina.network.StatsNetWorkStamina
import net.minecraft.class_3222

object PokemonStaminaData {
    private const val KEY = "stats_data"

    fun updateStaminaMaxIfNeeded(entity: PokemonEntity) {
        val stats = StatsUtil.getStats(entity)
        val calculatedMax = calculateStaminaMax(stats.level, entity.pokemon.maxHealth)
        // A save happens only when the maximum changes, and current stamina is clamped down to it,
        // so a new maximum of 60 turns stamina 75 into 60.
        if (stats.staminaMax != calculatedMax) {
            stats.staminaMax = calculatedMax
            stats.stamina = stats.stamina.coerceAtMost(stats.staminaMax)
            StatsUtil.saveStats(entity, stats)
        }
    }

    fun updateStaminaMaxIfNeeded(pokemon: Pokemon, player: class_3222) {
        val stats = StatsUtil.getStats(pokemon)
        val calculatedMax = calculateStaminaMax(stats.level, pokemon.maxHealth)
        if (stats.staminaMax != calculatedMax) {
            stats.staminaMax = calculatedMax
            stats.stamina = stats.stamina.coerceAtMost(stats.staminaMax)
            StatsUtil.saveStats(pokemon, stats)
            StatsNetWorkStamina.syncStats(pokemon, stats, player, false, 0)
        }
    }

    /**
     * For example, 40 max HP at level 4 gives 40 + 4 * 5 = 60.
     */
    fun calculateStaminaMax(level: Int, hp: Int): Int = hp + (level * 5)

    fun saveDespawnTime(entity: PokemonEntity) {
        val stats = StatsUtil.getStats(entity)
        // Stores wall-clock milliseconds in lastStaminaUpdate; nothing in this object reads that
        // value back.
        stats.lastStaminaUpdate = System.currentTimeMillis()
        StatsUtil.saveStats(entity, stats)
    }

    fun consumeStamina(entity: PokemonEntity, amount: Int = 1): Boolean {
        val stats = StatsUtil.getStats(entity)
        // Spending is all or nothing: with 3 stamina, a cost of 5 returns false and changes
        // nothing, while a cost of exactly 3 leaves 0.
        if (stats.stamina < amount) return false
        stats.stamina -= amount
        StatsUtil.saveStats(entity, stats)
        (entity.method_35057() as? class_3222)?.let { player ->
            StatsNetWorkStamina.syncStats(entity, stats, player)
        }
        return true
    }

    fun consumeStamina(pokemon: Pokemon, player: class_3222, amount: Int = 1): Boolean {
        val stats = StatsUtil.getStats(pokemon)
        if (stats.stamina < amount) return false
        stats.stamina -= amount
        StatsUtil.saveStats(pokemon, stats)
        StatsNetWorkStamina.syncStats(pokemon, stats, player, false, 0)
        return true
    }
}
