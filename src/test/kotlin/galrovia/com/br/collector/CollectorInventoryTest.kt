/*
 * Checks the collector's chest. `/open_pokemon_inventory` opens a generic chest with as many rows
 * as the species allows, and its contents are saved in the Pokémon's persistent data as a list of
 * stacks tagged with their slot under collector_inventory. `savedSlots` reads back the Slot
 * numbers from that list. The tests cover putting and quick-moving items across a close, items the
 * Pokémon collects merging with what was put in, and evolution into a smaller species dropping
 * slots beyond the new size.
 */
package galrovia.com.br.collector

import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species
import galrovia.com.br.Harness
import galrovia.com.br.Screens.at
import galrovia.com.br.Screens.close
import galrovia.com.br.Screens.open
import galrovia.com.br.Screens.put
import galrovia.com.br.Screens.quickmove
import galrovia.com.br.Screens.type
import galrovia.com.br.util.stamina.StatsData
import galrovia.com.br.util.stamina.StatsUtil
import net.minecraft.class_1542
import net.minecraft.class_1792
import net.minecraft.class_1799
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class CollectorInventoryTest {
    @BeforeEach
    @AfterEach
    fun clean() = Harness.clean()

    private fun pidgeot(): Pokemon = Harness.give("pidgeot").also { Harness.sendout(it, 3.0, 3.0) }

    private fun openFor(pokemon: Pokemon) = Harness.chat("/open_pokemon_inventory ${pokemon.uuid}")

    private fun savedSlots(pokemon: Pokemon): List<Int> {
        // Type 10 selects a list of compounds, and only slots holding items are stored, so the
        // Slot tags show exactly which slots are filled.
        val list = pokemon.persistentData.method_10554("collector_inventory", 10)
        return (0 until list.size).map { list.method_10602(it).method_10550("Slot") }
    }

    @Test
    fun `the chest has the species' rows and keeps what was put in or taken out after closing`() {
        val pidgeot = pidgeot()
        openFor(pidgeot)
        assertEquals("minecraft:generic_9x3", type())
        // Pidgeot's 3 rows give 27 chest slots, followed by the player's 36.
        assertEquals(27 + 36, open.field_7761.size)
        put(0, "cobblestone", 32)
        put(5, "oak_log", 3)
        put(27, "stick", 7)
        // Quick-moving slot 27, a player slot, sends the sticks to the first free chest slot, 1.
        // Quick-moving chest slot 5 sends the logs to Steve's inventory slot 8.
        quickmove(27)
        quickmove(5)
        close()

        openFor(pidgeot)
        assertEquals(listOf("32 minecraft:cobblestone", "7 minecraft:stick", "0 minecraft:air"), listOf(at(0), at(1), at(5)))
        assertEquals("3 minecraft:oak_log", Harness.steve.inventory.method_5438(8).toString())
    }

    @Test
    fun `what was put in stays after the Pokémon collects more`() {
        val pidgeot = pidgeot()
        openFor(pidgeot)
        put(5, "stone", 2)
        close()
        Harness.chat("/toggle_pokemon_collect ${pidgeot.uuid}")
        StatsUtil.saveStats(pidgeot, StatsData(0, 0, 10, 20, 0L, false))
        Harness.host.world.spawnEntity(class_1542(Harness.host.world, 4.5, 64.0, 3.5, class_1799(class_1792.byId("minecraft:coal"), 1)))
        Harness.tick(20)
        // The collected coal goes into slot 0 and the stone stays in slot 5, so collecting adds to
        // the stored stacks instead of replacing them.
        assertEquals(listOf(0, 5), savedSlots(pidgeot))
    }

    @Test
    fun `the inventory is saved in the Pokémon's data and a smaller species drops the slots beyond its size`() {
        val pidgeot = pidgeot()
        openFor(pidgeot)
        put(3, "stone", 2)
        put(20, "glass", 5)
        close()
        assertEquals(listOf(3, 20), savedSlots(pidgeot))

        // Pidgey has one row, so the chest shrinks to 9 slots: the stone in slot 3 is kept and the
        // glass in slot 20 is dropped on the next save.
        pidgeot.evolveInto(Species("pidgey"))
        openFor(pidgeot)
        assertEquals("minecraft:generic_9x1", type())
        assertEquals("2 minecraft:stone", at(3))
        close()
        assertEquals(listOf(3), savedSlots(pidgeot))
    }
}
