// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.gui.blitk (GuiUtils.kt): records the blit into the
// DrawContext the matrix stack belongs to.
package com.cobblemon.mod.common.api.gui

import net.minecraft.class_2960
import net.minecraft.class_4587

fun blitk(
    matrixStack: class_4587,
    texture: class_2960,
    x: Number,
    y: Number,
    height: Number,
    width: Number,
    vOffset: Number,
    textureHeight: Number,
    red: Number,
    green: Number,
    blue: Number
) {
    matrixStack.drawContext().record(
        "blit $texture x=$x y=$y w=$width h=$height v=$vOffset texH=$textureHeight rgb=$red,$green,$blue"
    )
}
