// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.moves.MoveSet: up to four moves.
package com.cobblemon.mod.common.api.moves

class MoveSet {
    private val slots = mutableListOf<Move>()

    val moves: List<Move>
        get() = slots.toList()

    /** Host: learns a move; false when all four slots are taken. */
    fun add(move: Move): Boolean {
        if (slots.size >= 4) return false
        slots.add(move)
        return true
    }
}
