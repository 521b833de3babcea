// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption:
// one button of the interaction wheel.
package com.cobblemon.mod.common.client.gui.interact.wheel

import net.minecraft.class_2960

class InteractWheelOption(
    val iconResource: class_2960,
    secondaryIconResource: class_2960?,
    val tooltipText: String?,
    colour: () -> Any?,
    val onPress: () -> Unit
)
