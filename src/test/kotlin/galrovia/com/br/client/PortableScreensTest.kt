/*
 * Checks that the portable crafting and furnace handlers opened by chat command get a client
 * screen that draws the expected textures and fills. Each test opens a handler through a sent-out
 * Pokémon. `draw` then builds the screen registered for that handler's type, installs it and
 * returns the draw calls recorded as strings. In the furnace case, ore and coal are put in and the
 * world ticks 100 times, and the fire and progress fills are picked out by their x1 column.
 */
package galrovia.com.br.client

import galrovia.com.br.Harness
import galrovia.com.br.Screens.open
import galrovia.com.br.Screens.put
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3929
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class PortableScreensTest {
    @BeforeEach
    fun clean() = Harness.clean()

    @AfterEach
    fun closeScreen() {
        // The installed screen is cleared before the harness cleans, so a screen left by `draw`
        // does not carry into the next test.
        class_310.method_1551().method_1507(null)
        Harness.clean()
    }

    /** The client screen registered for the open handler's type, set at the window's size and drawn. */
    private fun draw(): List<String> {
        val screen = class_3929.create(open, Harness.steve.inventory, Harness.steve.currentScreenTitle)
        class_310.method_1551().method_1507(screen)
        // Asserts compare these recorded strings exactly, coordinates and colours included, so any
        // change in layout changes the expected lists.
        return class_332().also { screen.render(it, 0, 0, 0f) }.calls
    }

    private fun openVia(species: String, command: String) {
        val pokemon = Harness.give(species)
        Harness.sendout(pokemon, -5.0, -5.0)
        Harness.chat("/$command ${pokemon.uuid}")
    }

    @Test
    fun `the crafting and furnace screens draw their backgrounds, and the furnace its fire and progress from its properties`() {
        openVia("alakazam", "open_crafting_via_pokemon")
        assertEquals(listOf("drawTexture minecraft:textures/gui/container/crafting_table.png x=152 y=52 u=0 v=0 w=176 h=166"), draw())

        openVia("hooh", "open_furnace_via_pokemon")
        val background = "drawTexture cobblemonjob:textures/gui/container/furnace.png x=152 y=52 u=0 v=0 w=176 h=166"
        assertEquals(listOf(background), draw())
        put(0, "iron_ore", 1)
        put(1, "coal", 1)
        // After 100 ticks the coal is burning and the ore is half cooked, and the fills drawn next
        // are read from those property values.
        Harness.tick(100)
        val calls = draw()
        assertEquals(background, calls[0])
        // 1501 of 1600 ticks of fire left: 12 of 13 rows, from the bottom up
        val fire = calls.filter { it.startsWith("fill x1=210 ") }
        assertEquals(12, fire.size)
        assertEquals("fill x1=210 y1=101 x2=220 y2=102 color=#FFFF3200", fire[0])
        // 100 of 200 ticks cooked: 12 of 24 pixels, seven rows and a shine
        val bar = calls.filter { it.startsWith("fill x1=231 ") }
        // Seven rows plus one shine make 8 fill calls, and each ends at x2=243, 12 pixels past
        // x1=231.
        assertEquals(8, bar.size)
        assertTrue(bar.all { "x2=243 " in it })
    }
}
