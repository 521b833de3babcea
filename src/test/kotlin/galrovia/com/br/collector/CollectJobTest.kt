/*
 * Checks the collect job. A sent-out Pokémon switched on by `/toggle_pokemon_collect` walks to
 * dropped items and picks them up in chunks into an inventory kept with the Pokémon, spending
 * stamina and gaining xp on each pickup. `collector` gives the Pokémon, sends it out and saves its
 * stats before toggling it on, and `item` spawns a stack with an optional pickup delay. The tests
 * cover a normal run, other owners' Pokémon, a full inventory, running out of stamina, the wait
 * after an empty search and an item that cannot be reached.
 */
package galrovia.com.br.collector

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.Harness
import galrovia.com.br.collector.inventory.PokemonCollectorInventoryUtils
import galrovia.com.br.collector.network.OpenCollectorInventoryPayload
import galrovia.com.br.collector.network.TogglePokemonCollectWorkPayload
import galrovia.com.br.util.stamina.StatsData
import galrovia.com.br.util.stamina.StatsUtil
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_1542
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2561
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class CollectJobTest {
    @BeforeEach
    @AfterEach
    fun clean() = Harness.clean()

    /** A collector of Steve's out at x 0 z 0 with the given stamina, switched on by its command. */
    private fun collector(species: String, stamina: Int): PokemonEntity {
        val pokemon = Harness.give(species)
        val entity = Harness.sendout(pokemon, 0.5, 0.5)
        // Stats are saved before the toggle, so the job starts with the given stamina, the third
        // StatsData argument.
        StatsUtil.saveStats(pokemon, StatsData(0, 0, stamina, 20, 0L, false))
        Harness.chat("/toggle_pokemon_collect ${pokemon.uuid}")
        return entity
    }

    private fun item(x: Int, z: Int, id: String, count: Int, delay: Int = 0): class_1542 =
        class_1542(Harness.host.world, x + 0.5, 64.0, z + 0.5, class_1799(class_1792.byId(id), count)).also {
            it.setPickupDelay(delay)
            Harness.host.world.spawnEntity(it)
        }

    @Test
    fun `toggle_pokemon_collect walks to an item and takes up to its collect amount each time`() {
        val stack = item(4, 0, "minecraft:cobblestone", 5, delay = 10)
        val pidgeotto = collector("pidgeotto", 10)

        // Within 11 ticks it takes 2 of the 5, which is pidgeotto's amount per pickup.
        assertTrue(Harness.tick(11).contains("picked up 2 minecraft:cobblestone, 3 left on the ground"))
        assertTrue(pidgeotto.method_23317() > 1.0, "walked toward the item")
        Harness.tick(3)
        assertTrue(stack.method_31481())
        // The inventory is loaded with 18 slots, and all 5 cobblestone end up merged into slot 0.
        val stored = PokemonCollectorInventoryUtils.loadPokemonCollectorInventory(pidgeotto.pokemon, 18, Harness.host.world.method_30349())
        assertEquals("5 minecraft:cobblestone", stored[0].toString())
        val stats = StatsUtil.getStats(pidgeotto)
        // Three pickups (2, 2 and 1 of the 5) cost 1 stamina each, taking it from 10 to 7, and
        // gave 2 xp each, taking it from 0 to 6.
        assertEquals(7, stats.stamina)
        assertEquals(6, stats.xp)

        // A second toggle switches the job off, and the Pokémon goes back to following Steve.
        Harness.chat("/toggle_pokemon_collect ${pidgeotto.method_5667()}")
        assertTrue(Harness.follows(pidgeotto))
    }

    @Test
    fun `another owner's collector is switched on neither by command nor by payload, nor its inventory opened`() {
        val theirs = Harness.theirs(Harness.alex(), "pidgey")
        val uuid = theirs.method_5667()
        // For another owner's Pokémon, the command answers as if there were no such Pokémon, and
        // the payload sent next does not enable the job either.
        assertTrue(Harness.chat("/toggle_pokemon_collect $uuid").contains("Pokémon não encontrado!"))
        ClientPlayNetworking.send(TogglePokemonCollectWorkPayload(uuid))
        assertFalse(CollectorStatus.isEnabled(theirs))
        Harness.chat("/open_pokemon_inventory $uuid")
        ClientPlayNetworking.send(OpenCollectorInventoryPayload(uuid))
        // Neither the command nor the payload leaves Steve with an open screen handler.
        assertEquals(null, Harness.steve.currentScreenHandler)
    }

    @Test
    fun `a full inventory leaves the item, and short stamina switches collecting off with one message`() {
        val full = collector("pidgey", 10)
        PokemonCollectorInventoryUtils.getInventoryFor(full, 9).fill(class_1799(class_1792.byId("minecraft:dirt"), 64))
        val stack = item(1, 0, "minecraft:dirt", 3)
        // With every slot full of 64 dirt, nothing is picked up: the stack stays at 3, no stamina
        // is spent, and the job stays on.
        Harness.tick(5)
        assertEquals(3, stack.method_6983().method_7947())
        assertEquals(10, StatsUtil.getStats(full).stamina)
        assertTrue(CollectorStatus.isEnabled(full))

        // clean() is called here so the second case starts from an empty world.
        clean()
        val tired = collector("pidgey", 0)
        val left = item(1, 0, "minecraft:coal", 3)
        val seen = Harness.tick(60)
        val message = "[actionbar] " + class_2561.method_43469("message.cobblemonjob.collector.no_stamina", "pidgey").getString()
        // The no-stamina message must appear exactly once in 60 ticks of output, not once per
        // tick, and the coal must stay on the ground.
        assertEquals(1, seen.lines().count { it == message }, seen)
        assertFalse(CollectorStatus.isEnabled(tired))
        assertEquals(3, left.method_6983().method_7947())
    }

    @Test
    fun `an empty search waits 40 ticks, and an item it cannot walk to is skipped`() {
        collector("pidgeotto", 10)
        // One tick runs the first, empty search, and the coal is spawned after it, so it can only
        // be found once the 40-tick wait ends.
        Harness.tick(1)
        val near = item(1, 0, "minecraft:coal", 1)
        Harness.tick(38)
        assertFalse(near.method_31481())
        // The coal is still there 39 ticks after the empty search and gone by 42, which matches a
        // 40-tick wait between searches.
        Harness.tick(3)
        assertTrue(near.method_31481())

        // The log at (1, 64, 0) blocks the way to the coal at x 3, so the coal at x -5 is
        // collected and the walled one is left.
        Harness.place(1, 64, 0, "minecraft:oak_log")
        val walled = item(3, 0, "minecraft:coal", 1)
        val open = item(-5, 0, "minecraft:coal", 1)
        Harness.tick(90)
        assertTrue(open.method_31481())
        assertFalse(walled.method_31481())
    }
}
