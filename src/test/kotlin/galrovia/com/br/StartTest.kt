/*
 * Checks the mod's start-up through the shared Harness host. It checks that the seven JSON configs
 * are written to config/cobblemonjob and loaded, and that both portable screen handler types are
 * registered. It checks that the reload command rereads edited files and is refused to a non-op
 * player. It also checks that a joining player gets every config and the party stats as payloads
 * the client side decodes. The reload test restores the original files and reloads in finally, so
 * later tests see the start configs.
 */
package galrovia.com.br

import galrovia.com.br.furnace.FurnaceConfig
import galrovia.com.br.tools.ToolBlockConfig
import java.io.File
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3244
import net.minecraft.class_7923
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    private val configs = File("config/cobblemonjob")

    @AfterEach
    fun clean() = Harness.clean()

    @Test
    fun `start writes and loads the seven configs and registers screen handlers and commands`() {
        // Touching the host starts it, which writes the configs; the set must match exactly, so
        // any extra file in that folder fails the test.
        Harness.host
        assertEquals(
            setOf("tools.json", "collector.json", "furnace.json", "smoker.json", "blastfurnace.json", "craftingtable.json", "furnacePortable.json"),
            configs.list()!!.toSet()
        )
        assertTrue(FurnaceConfig.isAllowed("Slugma"))
        assertEquals("pickaxe", ToolBlockConfig.getToolGroupForPokemon("geodude"))
        for (path in listOf("portable_crafting", "portable_furnace")) {
            assertNotNull(class_7923.field_41187.method_10223(class_2960.method_60655("cobblemonjob", path)))
        }
        // Steve has no Pokémon here, so the stamina command answers with its not-found text, which
        // also shows the command is registered.
        assertTrue(Harness.chat("/pokeestamina").contains("Nenhum Pokémon seu encontrado"))
    }

    @Test
    fun `reload reads the start files again, and is refused below op level 2`() {
        val furnace = File(configs, "furnace.json")
        val tools = File(configs, "tools.json")
        val furnaceBefore = furnace.readText()
        val toolsBefore = tools.readText()
        try {
            // furnace.json becomes a list holding only ponyta and tools.json renames machop to
            // machoke, so the checks below pass only if reload read the new text.
            furnace.writeText("""{"pokemons": ["ponyta"]}""")
            tools.writeText(toolsBefore.replace("\"machop\"", "\"machoke\""))

            assertTrue(Harness.chat("/cobblemonjob reload").contains("Configurações do CobblemonJob recarregadas!"))
            assertTrue(FurnaceConfig.isAllowed("ponyta"))
            assertFalse(FurnaceConfig.isAllowed("slugma"))
            assertEquals("pickaxe", ToolBlockConfig.getToolGroupForPokemon("machoke"))

            // alex is at op level 0, so the command is hidden from him and the reply is the
            // generic unknown-command error rather than a refusal message.
            val refused = Harness.chat("/cobblemonjob reload", alex)
            assertTrue(refused.contains("Unknown or incomplete command"))
        } finally {
            furnace.writeText(furnaceBefore)
            tools.writeText(toolsBefore)
            Harness.chat("/cobblemonjob reload")
        }
    }

    @Test
    fun `on join every config and every party member's stats reach the client through their codecs`() {
        val pokemon = Harness.give("eevee")
        val seen = Harness.seen {
            // Fires the join callback directly, with no packet sender; each payload sent shows up
            // in the captured output as '[payload] id', which the regex collects.
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(class_3244(Harness.steve), null, Harness.host.server)
        }
        val payloads = Regex("""\[payload] cobblemonjob:(\w+)""").findAll(seen).map { it.groupValues[1] }.toList()
        assertEquals(
            setOf("sync_tool_block_config", "sync_collector_config", "sync_furnace_config", "sync_smoker_config",
                "sync_blast_config", "sync_craftingtable_config", "sync_furnaceportable_config", "stats_sync"),
            payloads.toSet()
        )
        for (config in listOf("ToolBlockConfig", "CollectorConfig", "FurnaceConfig", "SmokerConfig", "BlastFurnaceConfig", "CraftingTableConfig", "FurnacePortableConfig")) {
            // Each config's update line shows its payload was decoded into that config on the
            // client side.
            assertTrue(seen.contains("[$config] Atualizado do server!"), config)
        }
        assertNotNull(galrovia.com.br.client.gui.party.network.ClientStatsCache.get(pokemon.uuid))
    }

    companion object {
        /** A second player, at op level 0. */
        val alex: class_3222 by lazy {
            // Lazy, so alex joins once, in the first test that uses him, and stays joined, since
            // Harness.clean only removes non-player entities; he stands at -10.5, -10.5, away from
            // Steve's reset spot at 0.5, 0.5.
            class_3222(Harness.host.server, Harness.host.world, "Alex", 0).also {
                it.method_5814(-10.5, 64.0, -10.5)
                Harness.host.server.join(it)
            }
        }
    }
}
