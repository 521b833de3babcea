// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.pokemon.activestate.PokemonState and its
// InactivePokemonState: where a Pokémon is (here only "not shouldered" or shouldered).
package com.cobblemon.mod.common.pokemon.activestate

abstract class PokemonState

class InactivePokemonState : PokemonState()
