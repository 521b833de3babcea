/*
 * Checks the portable crafting table opened by `/open_crafting_via_pokemon` on an allowed species.
 * Slot 0 holds the result, slots 1 to 9 the grid, and 10 to 45 the player's slots. `openTable`
 * gives the Pokémon and sends it out before running the command, and every slot is read as a
 * count-and-id string through the shared Screens helpers. The tests cover crafting, returning the
 * grid on close, a refused species, an unknown uuid, the result following the grid, and the
 * direction of quick-moves.
 */
package galrovia.com.br.crafting

import galrovia.com.br.Harness
import galrovia.com.br.Screens.at
import galrovia.com.br.Screens.close
import galrovia.com.br.Screens.put
import galrovia.com.br.Screens.quickmove
import galrovia.com.br.Screens.type
import java.util.UUID
import net.minecraft.class_1792
import net.minecraft.class_1799
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class PortableCraftingTest {
    /**
     * This is how an empty slot prints.
     */
    private val empty = "0 minecraft:air"

    @BeforeEach
    @AfterEach
    fun clean() = Harness.clean()

    private fun openTable(species: String = "machamp"): String {
        val pokemon = Harness.give(species)
        Harness.sendout(pokemon, -3.0, 3.0)
        return Harness.chat("/open_crafting_via_pokemon ${pokemon.uuid}")
    }

    @Test
    fun `an allowed species opens the grid, two recipes show their results and taking one uses the grid up`() {
        assertTrue(openTable().contains("Mesa de trabalho aberta!"))
        assertEquals("cobblemonjob:portable_crafting", type())
        put(5, "oak_log", 1)
        assertEquals("4 minecraft:oak_planks", at(0))
        // Quick-move returns what it moved; with the inventory empty, the planks land in slot 45
        // and the log is used up.
        assertEquals("4 minecraft:oak_planks", quickmove(0))
        assertEquals("4 minecraft:oak_planks", at(45))
        assertEquals(listOf(empty, empty), listOf(at(0), at(5)))

        put(2, "birch_planks", 1)
        put(5, "oak_planks", 1)
        // Birch planks above oak planks in the same column (slots 2 and 5) still make sticks, so
        // mixed kinds of planks are accepted.
        assertEquals("4 minecraft:stick", at(0))
    }

    @Test
    fun `closing the table gives back what the grid holds`() {
        openTable()
        put(1, "cobblestone", 2)
        put(5, "oak_log", 3)
        close()
        // Both grid stacks come back to the first player slots, 0 and 1, in grid order.
        assertEquals(listOf("2 minecraft:cobblestone", "3 minecraft:oak_log"), (0..1).map { Harness.steve.inventory.method_5438(it).toString() })
    }

    @Test
    fun `a species off the list is refused and an unknown uuid is invalid`() {
        assertTrue(openTable("pikachu").contains("Este Pokémon não pode usar a mesa de trabalho!"))
        // UUID(0, 1) matches no Pokémon.
        assertTrue(Harness.chat("/open_crafting_via_pokemon ${UUID(0, 1)}").contains("Pokémon inválido."))
        assertNull(Harness.steve.currentScreenHandler)
    }

    @Test
    fun `the result follows the grid, is cleared when nothing matches and stays when the inventory is full`() {
        openTable()
        put(1, "oak_log", 2)
        quickmove(0)
        // One craft uses one of the two logs, and the result is refilled from the log that is
        // left.
        assertEquals(listOf("4 minecraft:oak_planks", "1 minecraft:oak_log"), listOf(at(0), at(1)))
        put(9, "cobblestone", 1)
        // Cobblestone in slot 9 spoils the recipe, so the result empties.
        assertEquals(empty, at(0))

        // A count of 0 empties slot 9 again, so the planks recipe comes back before the inventory
        // is filled.
        put(9, "air", 0)
        (0 until 36).forEach { Harness.steve.inventory.method_5447(it, class_1799(class_1792.byId("dirt"), 64)) }
        // With all 36 player slots full of dirt, the quick-move moves nothing, and neither the
        // result nor the log is used.
        assertEquals(empty, quickmove(0))
        assertEquals(listOf("4 minecraft:oak_planks", "1 minecraft:oak_log"), listOf(at(0), at(1)))
    }

    @Test
    fun `quick-move sends grid stacks to the inventory and inventory or hotbar stacks to the grid`() {
        openTable()
        put(3, "cobblestone", 5)
        // A stack moved from the grid goes to the first player slot, 10.
        assertEquals("5 minecraft:cobblestone", quickmove(3))
        assertEquals(listOf(empty, "5 minecraft:cobblestone"), listOf(at(3), at(10)))
        put(40, "cobblestone", 3)
        // A stack moved from the player's side goes to the grid's first slot; moving slot 10 then
        // adds its 5 to the 3 there, 8 in all.
        quickmove(40)
        assertEquals("3 minecraft:cobblestone", at(1))
        quickmove(10)
        assertEquals(listOf("8 minecraft:cobblestone", empty), listOf(at(1), at(10)))
    }
}
