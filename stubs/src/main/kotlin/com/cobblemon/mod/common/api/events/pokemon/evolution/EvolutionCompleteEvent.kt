// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.events.pokemon.evolution.EvolutionCompleteEvent
// (without the evolution itself; the Pokémon already has its new species).
package com.cobblemon.mod.common.api.events.pokemon.evolution

import com.cobblemon.mod.common.pokemon.Pokemon

class EvolutionCompleteEvent(val pokemon: Pokemon)
