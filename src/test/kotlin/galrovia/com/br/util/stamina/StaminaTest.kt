/*
 * Tests the stamina system through the harness. It covers the /pokeestamina output, the active
 * flag and cap set on send-out and recall, the periodic regain for Pokémon not out, and the cap
 * following level and species. Stats are set with StatsUtil.saveStats and read back both with
 * getStats and from ClientStatsCache, which the asserts expect to agree.
 */
package galrovia.com.br.util.stamina

import galrovia.com.br.Harness
import galrovia.com.br.client.gui.party.network.ClientStatsCache
import galrovia.com.br.tools.ia.PokemonAutoMineGoal
import com.cobblemon.mod.common.pokemon.Species
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StaminaTest {
    @AfterEach
    fun clean() = Harness.clean()

    @Test
    fun `pokeestamina reports the caller's nearest own Pokemon within 10 blocks, or none`() {
        val near = Harness.give("machop", level = 10)
        Harness.sendout(near, 3.5, 0.5)
        val far = Harness.sendout(Harness.give("geodude"), 8.5, 0.5)
        // The machop 3 blocks away is reported over the geodude 8 away. A fresh level-10 machop
        // shows work level 0, xp 0 of 20 and stamina 0 of 30.
        assertTrue(Harness.chat("/pokeestamina").contains("Pokémon: machop\nNível de trabalho: 0\nXP: 0/20\nEstamina: 0/30"))

        Harness.host.recall(near.uuid)
        // With machop recalled and geodude moved 12 blocks off, outside the 10-block range,
        // nothing is found.
        far.method_5814(12.5, 64.0, 0.5)
        assertTrue(Harness.chat("/pokeestamina").contains("Nenhum Pokémon seu encontrado por perto ou na Pokébola!"))
    }

    @Test
    fun `sending out marks the Pokemon active with its cap and mining goal, recalling marks it resting`() {
        val pokemon = Harness.give("machop", level = 10)
        val entity = Harness.sendout(pokemon, 3.5, 3.5)
        assertTrue(pokemon.persistentData.method_10577("is_active_in_world"))
        assertEquals(30, StatsUtil.getStats(pokemon).staminaMax)
        assertTrue(entity.hostGoalSelector().method_35115().any { it.method_19057() == 0 && it.method_19058() is PokemonAutoMineGoal })

        // Recall stamps lastStaminaUpdate, so it is at least the time taken just before.
        val before = System.currentTimeMillis()
        Harness.host.recall(pokemon.uuid)
        assertFalse(pokemon.persistentData.method_10577("is_active_in_world"))
        assertTrue(StatsUtil.getStats(pokemon).lastStaminaUpdate >= before)
    }

    @Test
    fun `every 100 ticks resting party members regain 5 plus half their level, more near a lit campfire`() {
        val resting = Harness.give("machop", level = 10)
        val working = Harness.give("geodude", level = 10)
        Harness.sendout(working, 3.5, -3.5)
        // The first value, 4, is the work level, so each 100-tick cycle adds 5 + 4 / 2 = 7. That
        // takes the resting machop from 1 to 8, while the geodude out in the world stays at 1.
        StatsUtil.saveStats(resting, StatsData(4, 0, 1, 30, 0, false))
        StatsUtil.saveStats(working, StatsData(4, 0, 1, 30, 0, false))

        Harness.tick(100)
        assertEquals(8, StatsUtil.getStats(resting).stamina)
        assertEquals(1, StatsUtil.getStats(working).stamina)
        assertEquals(8, ClientStatsCache.get(resting.uuid)!!.stamina)

        // One player at a lit campfire: 10 * 1110 / 1000 = 11
        Harness.place(2, 64, 2, "minecraft:campfire")
        // At level 10 the base gain is 5 + 10 / 2 = 10, which the campfire raises to 11, so 1
        // becomes 12.
        StatsUtil.saveStats(resting, StatsData(10, 0, 1, 30, 0, false))
        Harness.tick(100)
        assertEquals(12, StatsUtil.getStats(resting).stamina)
        assertEquals(1, ClientStatsCache.get(resting.uuid)!!.campfireLevel)

        // Three more cycles would add 33 to 12, but stamina stops at the cap of 30.
        Harness.tick(300)
        assertEquals(30, StatsUtil.getStats(resting).stamina)
    }

    @Test
    fun `the cap follows level-ups and evolutions and is synced`() {
        val pokemon = Harness.give("machop", level = 10)
        Harness.sendout(pokemon, 3.5, 3.5)
        pokemon.levelUp(1)
        assertEquals(32, StatsUtil.getStats(pokemon).staminaMax)
        assertEquals(32, ClientStatsCache.get(pokemon.uuid)!!.staminaMax)

        StatsUtil.saveStats(pokemon, StatsData(0, 0, 90, 90, 0, false))
        // Evolution resets the saved cap of 90 to 32 and lowers stamina to the new cap.
        pokemon.evolveInto(Species("machoke"))
        assertEquals(32, StatsUtil.getStats(pokemon).staminaMax)
        assertEquals(32, StatsUtil.getStats(pokemon).stamina)
    }
}
