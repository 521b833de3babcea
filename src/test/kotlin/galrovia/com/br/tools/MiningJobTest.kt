/*
 * End-to-end tests of the mining job, driven through Harness, which places blocks, ticks the
 * server and returns the lines it printed for the asserts to search. The machop helper gives Steve
 * a machop at x 0.5 z 0.5, saves its stats with the given stamina and switches work on by chat
 * command. The tests then tick and check broken blocks, action-bar messages, MiningStatus and the
 * stats left behind. clean runs before and after every test, and between the cases of one test, so
 * the harness world, YAWP regions, Steve's method_5752 collection and the tool config start from
 * defaults. The last test calls BlockTargetFinder directly, with work left off.
 */
package galrovia.com.br.tools

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import de.z0rdak.yawp.core.flag.FlagState
import de.z0rdak.yawp.core.flag.RegionFlag
import de.z0rdak.yawp.core.region.AbstractRegion
import de.z0rdak.yawp.data.region.RegionDataManager
import galrovia.com.br.Harness
import galrovia.com.br.tools.ia.BlockTargetFinder
import galrovia.com.br.tools.network.TogglePokemonWorkPayload
import galrovia.com.br.util.stamina.StatsData
import galrovia.com.br.util.stamina.StatsUtil
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2338
import net.minecraft.class_2561
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class MiningJobTest {
    @BeforeEach
    @AfterEach
    fun clean() {
        Harness.clean()
        // Drops regions a test added; otherwise they would keep the finder from choosing blocks
        // inside them in later tests.
        RegionDataManager.get().clear()
        Harness.steve.method_5752().clear()
        // Reloads the default file, undoing the updateFromJson config of the YAWP test.
        ToolBlockConfig.loadConfig()
    }

    /** A machop of Steve's out at x 0 z 0 with the given stamina, switched on by its command. */
    private fun machop(stamina: Int, moves: List<String> = listOf("rocksmash"), toggle: Boolean = true): PokemonEntity {
        val pokemon = Harness.give("machop", moves = moves)
        val entity = Harness.sendout(pokemon, 0.5, 0.5)
        // The first value is the work level, 0 here, so a block that needs a level, such as iron
        // ore at 5, is refused; stamina comes third and the cap of 20 fourth.
        StatsUtil.saveStats(pokemon, StatsData(0, 0, stamina, 20, 0L, false))
        // Pass toggle = false to leave work off, as the test that calls the finder directly does.
        if (toggle) Harness.chat("/toggle_pokemon_work ${pokemon.uuid}")
        return entity
    }

    /**
     * The line the harness prints for an action-bar message: the prefix plus the translated text
     * with its arguments filled in.
     */
    private fun bar(key: String, vararg args: Any) = "[actionbar] " + class_2561.method_43469(key, *args).getString()

    @Test
    fun `toggle_pokemon_work mines the nearest blocks one after another, west first on a tie`() {
        // Two stones at equal distance 2 to the east and west, and cobblestone 4 blocks south,
        // farther than both.
        Harness.place(2, 64, 0, "minecraft:stone")
        Harness.place(-2, 64, 0, "minecraft:stone")
        Harness.place(0, 64, 4, "minecraft:cobblestone")
        val machop = machop(10)

        // 30 ticks is enough for the first block only, so the east stone is still in place
        // afterwards.
        val first = Harness.tick(30)
        assertTrue(first.contains("broke Block{minecraft:stone} at -2 64 0"), first)
        assertEquals("Block{minecraft:stone}", Harness.blockAt(2, 64, 0))
        val rest = Harness.tick(120)
        assertTrue(rest.contains("broke Block{minecraft:stone} at 2 64 0"), rest)
        assertTrue(rest.contains("dropped 1 minecraft:cobblestone at 0 64 4"), rest)
        // Three blocks cost 3 stamina in all (10 down to 7) and gave 3 xp.
        val stats = StatsUtil.getStats(machop)
        assertEquals(7, stats.stamina)
        assertEquals(3, stats.xp)
    }

    @Test
    fun `only the owner switches mining, by command or payload, and switching it off brings following back`() {
        val theirs = Harness.theirs(Harness.alex(), "machop")
        // Alex owns this machop, so Steve's command reports it as not found, and the payload sent
        // for it leaves it switched off.
        assertTrue(Harness.chat("/toggle_pokemon_work ${theirs.method_5667()}").contains("Pokémon não encontrado!"))
        ClientPlayNetworking.send(TogglePokemonWorkPayload(theirs.method_5667()))
        assertFalse(MiningStatus.isEnabled(theirs))

        // The helper has already switched it on, so it stops following; a second toggle turns it
        // off and following resumes.
        val machop = machop(10)
        assertFalse(Harness.follows(machop))
        Harness.chat("/toggle_pokemon_work ${machop.method_5667()}")
        assertTrue(Harness.follows(machop))
    }

    @Test
    fun `a missing move, a level too low, short stamina and nothing to find each switch mining off`() {
        Harness.place(2, 64, 0, "minecraft:stone")
        var machop = machop(10, moves = emptyList())
        // One tick is enough for the refusal to show on the action bar and switch mining off.
        assertTrue(Harness.tick(1).contains(bar("message.cobblemonjob.missing_required_attack", "machop", "rocksmash")))
        assertFalse(MiningStatus.isEnabled(machop))

        // Resets the world and config between cases, so each case starts with only its own block.
        clean()
        Harness.place(2, 64, 0, "minecraft:iron_ore")
        // Iron ore needs work level 5, and this machop is at 0.
        machop = machop(10)
        assertTrue(Harness.tick(1).contains(bar("message.cobblemonjob.mining.required_level", 5)))
        assertFalse(MiningStatus.isEnabled(machop))

        clean()
        Harness.place(2, 64, 0, "minecraft:stone")
        // With no stamina the goal refuses within 30 ticks and leaves the stone standing.
        machop = machop(0)
        assertTrue(Harness.tick(30).contains(bar("message.cobblemonjob.stamina_low", "machop")))
        assertFalse(MiningStatus.isEnabled(machop))
        assertEquals("Block{minecraft:stone}", Harness.blockAt(2, 64, 0))

        // Only a buried stone (grass around, dirt below, a log above): the goal starts, the search finds none.
        clean()
        Harness.place(2, 63, 0, "minecraft:stone")
        Harness.place(2, 62, 0, "minecraft:dirt")
        Harness.place(2, 64, 0, "minecraft:oak_log")
        machop = machop(10)
        // Work is on before any tick; the first search, finding nothing, is what switches it off.
        assertTrue(MiningStatus.isEnabled(machop))
        Harness.tick(1)
        assertFalse(MiningStatus.isEnabled(machop))
    }

    @Test
    fun `a target it cannot walk to is marked failed and the next one is mined`() {
        // The log one block east stands in the way of the nearer stone 4 east; the stone 5 west is
        // farther but can be reached.
        Harness.place(4, 64, 0, "minecraft:stone")
        Harness.place(1, 64, 0, "minecraft:oak_log")
        Harness.place(-5, 64, 0, "minecraft:stone")
        machop(10)

        Harness.tick(120)
        // After 120 ticks the west stone is gone and the blocked one still stands, so a failed
        // target is not tried again in that time.
        assertEquals("Block{minecraft:air}", Harness.blockAt(-5, 64, 0))
        assertEquals("Block{minecraft:stone}", Harness.blockAt(4, 64, 0))
    }

    @Test
    fun `ignored, buried and unlisted blocks are skipped, and an owner's search keeps to YAWP flags`() {
        // Bedrock, water and stone are all listed for the pickaxe, so skipping bedrock and water
        // below comes from the finder, not from the list.
        ToolBlockConfig.updateFromJson(
            """{"pokemons": {"machop": {"tool": "pickaxe", "attack": "rocksmash"}}, "tools": {"pickaxe": {"blocks":
               [{"id": "minecraft:bedrock"}, {"id": "minecraft:water"}, {"id": "minecraft:stone"}]}}}"""
        )
        // Nearer than the target lie listed bedrock and water, unlisted cobblestone, and a stone
        // with dirt below and above; only the stone 3 east should be found within range 8.
        Harness.place(1, 64, 0, "minecraft:bedrock")
        Harness.place(0, 64, 1, "minecraft:water")
        Harness.place(-1, 64, 0, "minecraft:cobblestone")
        Harness.place(0, 63, -1, "minecraft:stone")
        Harness.place(0, 62, -1, "minecraft:dirt")
        Harness.place(0, 64, -1, "minecraft:dirt")
        Harness.place(3, 64, 0, "minecraft:stone")
        val machop = machop(10, toggle = false)
        // Called directly, with the goal off, so only the finder's choice is tested.
        val finder = BlockTargetFinder(Harness.host.world)
        val stone = class_2338(3, 64, 0)
        fun found() = finder.findNearestBreakableBlock(machop, 8, Harness.steve) == stone
        assertTrue(found())

        // A one-block region over the target stone.
        val region = AbstractRegion(stone, stone)
        RegionDataManager.get().addRegion(region)
        // For an owner's search, only ALLOWED lets a block inside the region be taken; unset and
        // DENIED both bar it.
        assertFalse(found(), "BREAK_BLOCKS left undefined")
        assertEquals(stone, finder.findNearestBreakableBlock(machop, 8, null), "no owner, no flag checks")
        region.flags.setState(RegionFlag.BREAK_BLOCKS.name, FlagState.DENIED)
        assertFalse(found())
        region.flags.setState(RegionFlag.BREAK_BLOCKS.name, FlagState.ALLOWED)
        assertTrue(found())

        // Once REPLACE_BLOCK is ALLOWED, the block must also be on the region's
        // replace-block-list. If replace-block-tag is set, the owner must carry that tag in
        // method_5752.
        region.flags.setState(RegionFlag.REPLACE_BLOCK.name, FlagState.ALLOWED)
        assertFalse(found(), "an empty replace list")
        region.setCustomDataList("replace-block-list", listOf("minecraft:stone"))
        assertTrue(found())
        region.customData.method_10582("replace-block-tag", "miner")
        assertFalse(found(), "Steve lacks the tag")
        Harness.steve.method_5752().add("miner")
        assertTrue(found())
        // With the stone in the passed set and every other block skipped, no candidate is left, so
        // the result is null.
        assertNull(finder.findNearestBreakableBlock(machop, 8, Harness.steve, setOf(stone)))
    }
}
