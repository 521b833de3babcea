/*
 * Checks the portable furnace opened by `/open_furnace_via_pokemon`. Slot 0 is the input, 1 the
 * fuel and 2 the output, and `state` adds four property values after the slots: cook progress,
 * cook total, burn time and fuel time. The furnace keeps smelting after its screen is closed and
 * shows the result on reopening. `furnace` opens a new furnace, fills its first slots in order and
 * closes it again, so several furnaces can run side by side through the same ticks.
 */
package galrovia.com.br.furnaceportable

import galrovia.com.br.Harness
import galrovia.com.br.Screens.at
import galrovia.com.br.Screens.close
import galrovia.com.br.Screens.open
import galrovia.com.br.Screens.put
import galrovia.com.br.Screens.quickmove
import galrovia.com.br.Screens.type
import galrovia.com.br.furnaceportable.ia.FurnaceScreenHandler
import galrovia.com.br.furnaceportable.network.OpenFurnacePortablePayload
import java.util.UUID
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class PortableFurnaceTest {
    @BeforeEach
    @AfterEach
    fun clean() = Harness.clean()

    private fun openFurnace(species: String = "moltres"): String {
        val pokemon = Harness.give(species)
        Harness.sendout(pokemon, 5.0, -5.0)
        return Harness.chat("/open_furnace_via_pokemon ${pokemon.uuid}")
    }

    /** A new portable furnace given input, fuel and output stacks, its screen closed again. */
    private fun furnace(vararg stacks: Pair<String, Int>): FurnaceScreenHandler {
        openFurnace()
        stacks.forEachIndexed { slot, (id, count) -> put(slot, id, count) }
        // The handler is kept after close(), and its inventory and properties keep changing as the
        // world ticks.
        return (open as FurnaceScreenHandler).also { close() }
    }

    private fun FurnaceScreenHandler.state() =
        (0..2).map { inventory.method_5438(it).toString() } + (0..3).map { propertyDelegate.method_17390(it) }

    @Test
    fun `an allowed species' furnace smelts with its screen closed and shows it on reopening`() {
        val moltres = Harness.give("moltres")
        Harness.sendout(moltres, 5.0, -5.0)
        assertTrue(Harness.chat("/open_furnace_via_pokemon ${moltres.uuid}").contains("Fornalha aberta!"))
        assertEquals("cobblemonjob:portable_furnace", type())
        put(0, "iron_ore", 2)
        put(1, "coal", 1)
        close()
        Harness.tick(250)

        Harness.chat("/open_furnace_via_pokemon ${moltres.uuid}")
        // After 250 ticks, one ore finished at tick 200 and the second is 50 of 200 done, while
        // the coal's 1600 ticks of fire are down to 1351, that is 1600 - 249.
        assertEquals(listOf("1 minecraft:iron_ore", "0 minecraft:air", "1 minecraft:iron_ingot", 50, 200, 1351, 1600),
            (open as FurnaceScreenHandler).state())
    }

    @Test
    fun `a species off the list is refused, and an unknown uuid or another owner's Pokémon is invalid`() {
        assertTrue(openFurnace("pikachu").contains("Este Pokémon não pode usar a fornalha!"))
        assertTrue(Harness.chat("/open_furnace_via_pokemon ${UUID(0, 1)}").contains("Pokémon inválido."))
        val theirs = Harness.theirs(Harness.alex(), "moltres").method_5667()
        assertTrue(Harness.chat("/open_furnace_via_pokemon $theirs").contains("Pokémon inválido."))
        ClientPlayNetworking.send(OpenFurnacePortablePayload(theirs))
        assertNull(Harness.steve.currentScreenHandler)
    }

    @Test
    fun `no fuel, a full or other output and a non-smeltable input burn nothing, and fuel running out cools the cook`() {
        val noFuel = furnace("iron_ore" to 1)
        val full = furnace("iron_ore" to 1, "coal" to 1, "iron_ingot" to 64)
        val other = furnace("iron_ore" to 1, "coal" to 1, "stone" to 1)
        val notSmeltable = furnace("dirt" to 1, "coal" to 1)
        val stick = furnace("iron_ore" to 1, "stick" to 1)
        // All five furnaces run through the same 120 ticks.
        Harness.tick(120)

        val ore = "1 minecraft:iron_ore"
        val air = "0 minecraft:air"
        val coal = "1 minecraft:coal"
        assertEquals(listOf(ore, air, air, 0, 200, 0, 0), noFuel.state())
        // A full stack of ingots or a stone in the output stops the cook before it starts, so the
        // coal is never burned.
        assertEquals(listOf(ore, coal, "64 minecraft:iron_ingot", 0, 200, 0, 0), full.state())
        assertEquals(listOf(ore, coal, "1 minecraft:stone", 0, 200, 0, 0), other.state())
        // Dirt has no recipe, so even the cook total stays 0.
        assertEquals(listOf("1 minecraft:dirt", coal, air, 0, 0, 0, 0), notSmeltable.state())
        // 100 ticks of fire cooked to 100 of 200, then 20 ticks without fire took 2 each
        assertEquals(listOf(ore, air, air, 60, 200, 0, 0), stick.state())
    }

    @Test
    fun `quick-move puts ore in the input and coal in the fuel, others between inventory and hotbar, output hotbar first`() {
        openFurnace()
        put(3, "iron_ore", 4)
        put(4, "coal", 2)
        put(5, "dirt", 1)
        // The ore goes to input 0 and the coal to fuel 1, while the dirt moves from the inventory
        // (3 to 29) to the first hotbar slot, 30.
        quickmove(3)
        quickmove(4)
        quickmove(5)
        assertEquals(listOf("4 minecraft:iron_ore", "2 minecraft:coal", "1 minecraft:dirt"), listOf(at(0), at(1), at(30)))
        quickmove(30)
        // The dirt moves from the hotbar back to the first inventory slot, 3, and the ore from the
        // input goes to the next free slot, 4.
        quickmove(0)
        assertEquals(listOf("1 minecraft:dirt", "4 minecraft:iron_ore"), listOf(at(3), at(4)))
        put(2, "iron_ingot", 3)
        // Output is sent to the hotbar first and lands in its last slot, 38.
        assertEquals("3 minecraft:iron_ingot", quickmove(2))
        assertEquals("3 minecraft:iron_ingot", at(38))
    }
}
