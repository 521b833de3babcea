// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.pokemon.Species: a species known by its name.
package com.cobblemon.mod.common.pokemon

class Species(val name: String)
