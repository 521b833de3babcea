/*
 * Registers the portable furnace's screen handler type under the id cobblemonjob:portable_furnace.
 * It stores that type in a top-level property that FurnaceScreenHandler passes to its superclass
 * constructor.
 */
package galrovia.com.br.furnaceportable.inventory

import galrovia.com.br.furnaceportable.ia.FurnaceScreenHandler

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3917
import net.minecraft.class_7699
import net.minecraft.class_7923

/**
 * Reading this before registerScreenHandlersFurnace runs throws, and every handler constructor
 * reads it.
 */
lateinit var PORTABLE_FURNACE_SCREEN_HANDLER: class_3917<FurnaceScreenHandler>
    /**
     * Only registerScreenHandlersFurnace assigns it.
     */
    private set

fun registerScreenHandlersFurnace() {
    // The factory builds a handler with a fresh three-slot inventory and four fresh properties, so
    // a handler made here shares nothing with those PortableFurnaceHandlerManager keeps.
    PORTABLE_FURNACE_SCREEN_HANDLER = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("cobblemonjob", "portable_furnace"),
        class_3917({ syncId, playerInventory ->
            FurnaceScreenHandler(syncId, playerInventory)
        }, class_7699.method_45397())
    )
    println("PORTABLE_FURNACE_SCREEN_HANDLER registrado!")
}
