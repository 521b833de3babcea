/*
 * Client-only screen for PortableCraftingScreenHandler that draws the vanilla crafting_table
 * texture as a centred background. method_25426 fixes the size at 176 by 166 before the superclass
 * setup, and method_2389 uses that size to centre and size the image.
 */
package galrovia.com.br.client.crafting

import galrovia.com.br.crafting.portable.PortableCraftingScreenHandler

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_465

@Environment(EnvType.CLIENT)
class PortableCraftingScreen(
    handler: PortableCraftingScreenHandler,
    inventory: class_1661,
    title: class_2561
) : class_465<PortableCraftingScreenHandler>(handler, inventory, title) {

    // Textura padrão da mesa de crafting
    private val texture = class_2960.method_60655("minecraft", "textures/gui/container/crafting_table.png")

    override fun method_2389(context: class_332, delta: Float, mouseX: Int, mouseY: Int) {
        // With field_22789 at 400, x = (400 - 176) / 2 = 112; integer division drops any half
        // pixel.
        val x = (field_22789 - field_2792) / 2
        val y = (field_22790 - field_2779) / 2

        // Desenha a textura da mesa de crafting
        context.method_25302(
            texture,
            x, y,
            0, 0,
            field_2792, field_2779
        )
    }

    override fun method_25426() {
        // Set before super.method_25426() so the superclass call runs with this size already in
        // place.
        this.field_2792 = 176
        this.field_2779 = 166
        super.method_25426()
    }
}
