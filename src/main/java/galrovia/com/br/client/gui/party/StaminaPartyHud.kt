/*
 * Draws a party overlay each frame: for each occupied slot with cached stats it paints a vertical
 * stamina bar and up to five campfire icons, then an info panel with level, xp and stamina for the
 * selected slot. All numbers come from ClientStatsCache, so a slot shows nothing until its stats
 * are stored there. render returns early whenever the overlay would be hidden or covered.
 */
package galrovia.com.br.client.gui.party

import com.cobblemon.mod.common.api.gui.blitk
import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.client.CobblemonResources
import com.cobblemon.mod.common.client.gui.battle.BattleGUI
import com.cobblemon.mod.common.client.keybind.keybinds.HidePartyBinding
import com.cobblemon.mod.common.client.render.drawScaledText

import galrovia.com.br.client.gui.party.network.ClientStatsCache
import galrovia.com.br.util.stamina.LevelandXpData

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_408
import net.minecraft.class_9779

@Environment(EnvType.CLIENT)
object StaminaPartyHud {

    private val CAMPFIRE_ICON = class_2960.method_60655("minecraft", "textures/item/campfire.png")
    private val INFO_BG = class_2960.method_60655("cobblemonjob", "textures/gui/party/status_info_bg.png")

    fun render(context: class_332, tickDelta: class_9779?) {
        // Each guard returns before any drawing, so the overlay shows only with the HUD visible,
        // no battle active and no screen open other than chat.
        if (HidePartyBinding.shouldHide) return

        val client = class_310.method_1551()
        if (client.field_1690.field_1842) return

        // Hidden while the debug overlay is shown
        if (client.method_53526().method_53536()) return

        if (CobblemonClient.battle != null) return

        val currentScreen = client.field_1755
        if (currentScreen is BattleGUI) return
        if (currentScreen != null && currentScreen !is class_408) return

        val baseParty = CobblemonClient.storage.myParty
        val x = 0
        val slotSize = 30
        val spacing = 4
        val slotsHeight = baseParty.slots.size * slotSize
        // Centres the column and lifts it another 10 px (4*5/2); six slots on a 240 px scaled
        // window give 120 - 90 - 10 = 20. Rows then step 34 px, not the 30 used for slotsHeight.
        val startY = client.method_22683().method_4502() / 2 - (slotsHeight / 2) - (spacing * 5 / 2)

        val selectedSlot = CobblemonClient.storage.selectedSlot

        for ((index, pokemon) in baseParty.withIndex()) {
            if (pokemon == null) continue

            // The selected slot shifts 6 px right; a slot without cached stats is skipped and
            // draws neither bar nor icons.
            val offsetX = if (selectedSlot == index) 6 else 0
            val y = startY + (slotSize + spacing) * index
            val stats = ClientStatsCache.get(pokemon.uuid) ?: continue

            val stamina = stats.stamina
            val staminaMax = stats.staminaMax
            // A non-positive maximum yields 0 instead of dividing by zero; 50/100 gives 0.5, so a
            // 9 px bar out of 18.
            val staminaProgress = if (staminaMax > 0) stamina.toFloat() / staminaMax else 0f
            val barHeight = staminaProgress * 18 // Altura útil

            // The bar grows upward from a fixed bottom at y+23, so a 9 px bar starts at y+14. At
            // zero progress the height is 0 and textureHeight is 1, so barHeight / staminaProgress
            // is never evaluated.
            blitk(
                matrixStack = context.method_51448(),
                texture = CobblemonResources.WHITE,
                x = x + offsetX + 51,
                y = y + (18 - barHeight.toInt()) + 5,
                height = barHeight.toInt(),
                width = 2,
                vOffset = (17 - barHeight).toInt(),
                textureHeight = if (staminaProgress == 0f) 1 else (barHeight / staminaProgress).toInt(),
                red = 0.83f,
                green = 0.68f,
                blue = 0.16f
            )

            if (stats.campfireLevel > 0) {
                val iconX = x + offsetX + 60
                val iconY = y + 10
                val maxIcons = 5
                // Caps at five icons placed 5 px apart, so the 8 px icons overlap by 3 px and
                // higher levels still show five.
                val fires = stats.campfireLevel.coerceAtMost(maxIcons)
                for (i in 0 until fires) {
                    context.method_25290(
                        CAMPFIRE_ICON,
                        iconX + i * 5,
                        iconY,
                        0f, 0f,
                        8, 8, 8, 8
                    )
                }
            }
        }

        // The panel appears only when the selected slot holds a Pokémon with cached stats.
        val selectedPokemon = baseParty[selectedSlot] ?: return
        val selectedStats = ClientStatsCache.get(selectedPokemon.uuid) ?: return

        // The panel is centred on x 26.5, 30 px above the first row; the 70x31 background's left
        // edge truncates to -8 and its top to startY - 38.
        val infoX = x + 26.5f
        val infoY = startY.toFloat() - 30f
        val infoScale = 0.5f

        val bgWidth = 70
        val bgHeight = 31
        context.method_25290(
            INFO_BG,
            (infoX - (bgWidth / 2)).toInt(),
            (infoY - 8).toInt(),
            0f, 0f, bgWidth, bgHeight, bgWidth, bgHeight
        )

        // Labels sit left of centre and values to the right, on rows at infoY -4, +5 and +16, all
        // at half scale.
        drawScaledText(
            context = context,
            text = class_2561.method_43470("Lv:"),
            x = infoX - 17f,
            y = infoY - 4f,
            scale = infoScale,
            shadow = true,
            centered = true
        )
        drawScaledText(
            context = context,
            text = class_2561.method_43470(selectedStats.level.toString()),
            x = infoX - 2f,
            y = infoY - 4f,
            scale = infoScale,
            shadow = true,
            centered = true
        )

        drawScaledText(
            context = context,
            text = class_2561.method_43470("xp:"),
            x = infoX - 17f,
            y = infoY + 5f,
            scale = infoScale,
            shadow = true,
            centered = true
        )
        // The denominator is LevelandXpData.xpRequired for the Pokémon's current level.
        drawScaledText(
            context = context,
            text = class_2561.method_43470("${selectedStats.xp}/${LevelandXpData.xpRequired(selectedStats.level)}"),
            x = infoX + 4f,
            y = infoY + 5f,
            scale = infoScale,
            shadow = true,
            centered = true
        )

        drawScaledText(
            context = context,
            text = class_2561.method_43470("str:"),
            x = infoX - 18f,
            y = infoY + 16f,
            scale = infoScale,
            shadow = true,
            centered = true
        )
        drawScaledText(
            context = context,
            text = class_2561.method_43470("${selectedStats.stamina}/${selectedStats.staminaMax}"),
            x = infoX + 6f,
            y = infoY + 16f,
            scale = infoScale,
            shadow = true,
            centered = true
        )
    }


}
