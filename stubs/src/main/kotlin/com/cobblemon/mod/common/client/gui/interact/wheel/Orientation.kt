// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.gui.interact.wheel.Orientation: wheel positions.
package com.cobblemon.mod.common.client.gui.interact.wheel

enum class Orientation {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
