// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.moves.Move: a known move of a Pokémon.
package com.cobblemon.mod.common.api.moves

class Move(val template: MoveTemplate)
