// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.events.pokemon.LevelUpEvent.
package com.cobblemon.mod.common.api.events.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon

/**
 * Lacks Cobblemon's oldLevel and newLevel.
 */
class LevelUpEvent(val pokemon: Pokemon)
