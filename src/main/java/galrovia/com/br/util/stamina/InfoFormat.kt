/*
 * Builds three lines of work status from StatsUtil: level, XP over
 * LevelandXpData.xpRequired(level) and stamina over its maximum, so level 3 with 10 XP shows XP:
 * 10/44.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

object InfoFormat {
    fun formatWorkInfo(pokemon: PokemonEntity): String {
        val stats = StatsUtil.getStats(pokemon)
        return buildString {
            appendLine("Nível de trabalho: ${stats.level}")
            appendLine("XP: ${stats.xp}/${LevelandXpData.xpRequired(stats.level)}")
            append("Estamina: ${stats.stamina}/${stats.staminaMax}")
        }
    }
}
