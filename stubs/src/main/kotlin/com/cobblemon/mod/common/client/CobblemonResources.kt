// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.CobblemonResources: the texture ids the mod draws with.
package com.cobblemon.mod.common.client

import net.minecraft.class_2960

object CobblemonResources {
    @JvmField
    val WHITE: class_2960 = class_2960.method_60655("cobblemon", "textures/gui/white.png")
}
