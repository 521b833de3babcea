/*
 * Tests how the shared ToolBlockConfig object loads files from a temporary folder. A missing file
 * gets the defaults written and read. An edited file is read with its global ranges and its
 * per-block level, stamina and xp. A malformed file leaves no entries. Lookups by Pokémon name
 * ignore case, and unknown names or blocks fall back to null, an empty attack, or 1.
 */
package galrovia.com.br.tools

import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ToolBlockConfigTest {
    /**
     * JUnit makes a new instance per test by default, so each test gets its own folder.
     */
    private val dir = Files.createTempDirectory("tools").toFile()

    @AfterEach
    fun restore() {
        // The started mod reads the same object: put its own file back.
        ToolBlockConfig.loadConfig()
        dir.deleteRecursively()
    }

    @Test
    fun `a missing file is written with the defaults and read`() {
        val file = File(dir, "sub/tools.json")
        // The sub folder does not exist yet; the load creates it along with the file.
        ToolBlockConfig.loadConfig(file.path)

        assertTrue(file.exists())
        assertEquals("pickaxe", ToolBlockConfig.getToolGroupForPokemon("Machop"))
        assertEquals("rocksmash", ToolBlockConfig.getAttackTypeForPokemon("MACHOP"))
        assertTrue(ToolBlockConfig.canPokemonBreak("machop", "minecraft:stone"))
        assertFalse(ToolBlockConfig.canPokemonBreak("machop", "minecraft:oak_log"))
        assertTrue(ToolBlockConfig.toolGroups.keys.containsAll(listOf("pickaxe", "axe", "hoe")))
    }

    @Test
    fun `an edited file is read with its costs, xp and levels, and unknowns get the fallbacks`() {
        val file = File(dir, "tools.json")
        file.writeText(
            """{"global": {"searchRange": 4, "breakRange": 1},
                "pokemons": {"Diglett": {"tool": "pickaxe", "attack": "dig"}},
                "tools": {"pickaxe": {"blocks": [{"id": "minecraft:dirt", "level": 3, "stamina": 4, "xp": 7}]}}}"""
        )
        ToolBlockConfig.loadConfig(file.path)

        assertEquals(4, ToolBlockConfig.searchRange)
        assertEquals(1, ToolBlockConfig.breakRange)
        assertEquals("pickaxe", ToolBlockConfig.getToolGroupForPokemon("diglett"))
        assertEquals(4, ToolBlockConfig.getStaminaCostForBlock("pickaxe", "minecraft:dirt"))
        assertEquals(7, ToolBlockConfig.getXpForBlock("pickaxe", "minecraft:dirt"))
        assertEquals(3, ToolBlockConfig.toolGroups["pickaxe"]!!.blocks.single().level)
        // The edited file replaces the defaults rather than merging with them, so machop is
        // unknown and diglett cannot break stone.
        assertNull(ToolBlockConfig.getToolGroupForPokemon("machop"))
        assertEquals("", ToolBlockConfig.getAttackTypeForPokemon("machop"))
        assertFalse(ToolBlockConfig.canPokemonBreak("diglett", "minecraft:stone"))
        // A null group, or a group that lacks the block, costs 1 stamina and gives 1 xp.
        assertEquals(1, ToolBlockConfig.getStaminaCostForBlock(null, "minecraft:dirt"))
        assertEquals(1, ToolBlockConfig.getXpForBlock("axe", "minecraft:dirt"))
    }

    @Test
    fun `a malformed file is reported and leaves no entries, and the json round-trips`() {
        // Captures the default config as JSON first, so it can be restored after the malformed
        // load.
        ToolBlockConfig.loadConfig()
        val json = ToolBlockConfig.toJson()

        val file = File(dir, "tools.json")
        file.writeText("{ \"pokemons\": ")
        ToolBlockConfig.loadConfig(file.path)
        assertNull(ToolBlockConfig.getToolGroupForPokemon("machop"))
        assertTrue(ToolBlockConfig.toolGroups.isEmpty())

        ToolBlockConfig.updateFromJson(json)
        assertEquals("pickaxe", ToolBlockConfig.getToolGroupForPokemon("machop"))
        // Writing the config back gives the same text, so toJson and updateFromJson agree.
        assertEquals(json, ToolBlockConfig.toJson())
    }
}
