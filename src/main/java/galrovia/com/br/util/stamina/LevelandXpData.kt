/*
 * Adds work XP, turns any overflow into levels and saves the result through StatsUtil.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

object LevelandXpData {
    fun addXp(entity: PokemonEntity, amount: Int) {
        val stats = StatsUtil.getStats(entity)

        var xpPartial = stats.xp + amount
        var lvl = stats.level

        // One call can cross several levels: from level 0, adding 50 XP spends 20 to reach level
        // 1, then 28 more to reach level 2, leaving 2 XP.
        while (xpPartial >= xpRequired(lvl)) {
            xpPartial -= xpRequired(lvl)
            lvl++
        }

        val updated = stats.copy(level = lvl, xp = xpPartial)
        StatsUtil.saveStats(entity, updated)
    }

    fun xpRequired(level: Int) = 20 + level * 8
}
