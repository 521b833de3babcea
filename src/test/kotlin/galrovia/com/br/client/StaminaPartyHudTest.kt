/*
 * Checks the party overlay drawn by the HUD callback: a stamina bar for each synced party slot, a
 * campfire icon for Pokémon resting near a campfire, and a status panel for the selected slot.
 * `hud` fires the registered HUD render event into a recording draw context. `restingParty` sends
 * out three Pokémon, recalls two and ticks 100 times so their stats sync. The second test turns
 * each hiding condition on and off in turn and expects no draw calls while it is on.
 */
package galrovia.com.br.client

import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.client.gui.battle.BattleGUI
import com.cobblemon.mod.common.client.keybind.keybinds.HidePartyBinding
import galrovia.com.br.Harness
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_408
import net.minecraft.class_437
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class StaminaPartyHudTest {
    private val client = class_310.method_1551()

    @BeforeEach
    @AfterEach
    fun clean() {
        // The selected slot and the open screen are reset both before and after each test, because
        // the HUD reads both.
        CobblemonClient.storage.selectedSlot = 0
        client.method_1507(null)
        Harness.clean()
    }

    private fun hud() = class_332().also { HudRenderCallback.EVENT.invoker().onHudRender(it, null) }.calls

    /** Two Pokémon sent out once (cap set, stamina 0) and resting in the party, a third still out. */
    private fun restingParty(campfire: Boolean) {
        // The three are placed at x -10, -11 and -12, all at z 10.
        val out = listOf("machop", "geodude", "pidgey").mapIndexed { i, name -> Harness.sendout(Harness.give(name), -10.0 - i, 10.0) }
        out.take(2).forEach { Harness.host.recall(it.method_5667()) }
        // Without this campfire at (1, 64, 2), no campfire icon is drawn, as the second test's
        // count of three texture calls shows.
        if (campfire) Harness.place(1, 64, 2, "minecraft:campfire")
        Harness.tick(100)
    }

    @Test
    fun `the HUD draws a bar per synced party slot, campfire icons and the selected Pokémon's panel`() {
        Harness.give("machop")
        // A Pokémon that was given but never sent out has no synced stats, so the HUD draws
        // nothing.
        assertEquals(emptyList<String>(), hud())
        Harness.clean()

        restingParty(campfire = true)
        val calls = hud()
        assertEquals(2, calls.count { it.startsWith("blit cobblemon:textures/gui/white.png") && "h=4 " in it })
        assertEquals(2, calls.count { it.startsWith("drawTexture minecraft:textures/item/campfire.png") })
        assertTrue(calls.any { it.startsWith("drawTexture cobblemonjob:textures/gui/party/status_info_bg.png") })
        // Each text call is split on quotes to take its string, so the panel for slot 0 reads Lv
        // 0, xp 0/20 and str 5/20 after 100 ticks of rest.
        assertEquals(listOf("Lv:", "0", "xp:", "0/20", "str:", "5/20"), calls.filter { it.startsWith("text") }.map { it.split('"')[1] })

        CobblemonClient.storage.selectedSlot = 2
        // With slot 2, the Pokémon still out, selected, the whole output is just the first four
        // earlier calls moved 6 pixels left: x 57 becomes 51 and 66 becomes 60.
        assertEquals(calls.take(4).map { it.replace("x=57", "x=51").replace("x=66", "x=60") }, hud())
    }

    @Test
    fun `the HUD is hidden by the party key, a hidden HUD, a battle and any screen but chat`() {
        restingParty(campfire = false)
        // Without the campfire, the two bars and the panel background are the only texture calls.
        assertEquals(3, hud().count { it.startsWith("blit") || it.startsWith("drawTexture") })
        client.method_1507(class_408())
        // Chat is the one screen that leaves the HUD drawn, and 9 calls is its full output,
        // checked again after the loop.
        assertEquals(9, hud().size)

        val hiders = listOf<(Boolean) -> Unit>(
            { HidePartyBinding.shouldHide = it },
            { client.field_1690.field_1842 = it },
            { CobblemonClient.battle = if (it) Any() else null },
            { client.method_1507(if (it) BattleGUI() else null) },
            { client.method_1507(if (it) object : class_437(class_2561.method_43470("inventário")) {} else null) },
        )
        // Each hider is switched back off before the next one, so every condition is tested on its
        // own.
        for (hide in hiders) {
            hide(true)
            assertEquals(emptyList<String>(), hud())
            hide(false)
        }
        assertEquals(9, hud().size)
    }
}
