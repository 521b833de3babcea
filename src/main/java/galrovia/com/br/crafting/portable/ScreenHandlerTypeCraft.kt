/*
 * Registers the portable crafting handler type under the cobblemonjob namespace and keeps it in a
 * property that other code reads.
 */
package galrovia.com.br.crafting.portable

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3917
import net.minecraft.class_7699
import net.minecraft.class_7923

/**
 * Reading this before registerScreenHandlersCraft runs throws, and PortableCraftingScreenHandler's
 * constructor reads it.
 */
lateinit var PORTABLE_CRAFTING_SCREEN_HANDLER: class_3917<PortableCraftingScreenHandler>
    private set

fun registerScreenHandlersCraft() {
    PORTABLE_CRAFTING_SCREEN_HANDLER = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("cobblemonjob", "portable_crafting"),
        class_3917({ syncId, playerInventory ->
            PortableCraftingScreenHandler(syncId, playerInventory)
        }, class_7699.method_45397())
    )
    println("PORTABLE_CRAFTING_SCREEN_HANDLER registrado!")
}
