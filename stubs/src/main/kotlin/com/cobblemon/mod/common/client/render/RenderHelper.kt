// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.render.drawScaledText (RenderHelper.kt):
// records the text and where it goes into the DrawContext.
package com.cobblemon.mod.common.client.render

import net.minecraft.class_332
import net.minecraft.class_5250

fun drawScaledText(
    context: class_332,
    text: class_5250,
    x: Number,
    y: Number,
    scale: Float,
    shadow: Boolean,
    centered: Boolean
) {
    context.record(
        "text \"${text.getString()}\" x=$x y=$y scale=$scale" +
            (if (shadow) " shadow" else "") + (if (centered) " centered" else "")
    )
}
