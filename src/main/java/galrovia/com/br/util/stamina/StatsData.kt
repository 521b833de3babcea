/*
 * Mutable holder for one Pokémon's level, XP, stamina state and campfire flags.
 */
package galrovia.com.br.util.stamina

data class StatsData(
    var level: Int,
    var xp: Int,
    var stamina: Int,
    var staminaMax: Int,
    var lastStaminaUpdate: Long,
    val campfireBuff: Boolean,
    val campfireLevel: Int = 0,
)
