// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.keybind.keybinds.HidePartyBinding: whether the
// party overlay is hidden (never, unless the host toggles it).
package com.cobblemon.mod.common.client.keybind.keybinds

object HidePartyBinding {
    @JvmField
    var shouldHide: Boolean = false
}
