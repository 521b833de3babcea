// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.moves.MoveTemplate: a move known by its name.
package com.cobblemon.mod.common.api.moves

class MoveTemplate(val name: String)
