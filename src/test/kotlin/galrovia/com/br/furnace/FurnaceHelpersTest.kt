/*
 * Checks the three furnace-type jobs (furnace, smoker and blast furnace) through one `Job`
 * description each, so every check runs the same way for all three. A job is switched on by its
 * command, its payload or its status setter. The Pokémon then walks to the nearest block of its
 * kind it can reach and keeps that block lit while within the job's range, refilling the fire when
 * burn time falls to 1. `helper` gives the Pokémon, sends it out and sets its stamina before the
 * toggle. The tests cover working a block, the range rule, running out of stamina, unreachable
 * blocks, ownership and species lists.
 */
package galrovia.com.br.furnace

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import galrovia.com.br.Harness
import galrovia.com.br.blastfurnace.BlastFurnaceStatus
import galrovia.com.br.blastfurnace.network.TogglePokemonBlastWorkPayload
import galrovia.com.br.furnace.network.TogglePokemonFurnaceWorkPayload
import galrovia.com.br.mixin.furnace.AbstractFurnaceBlockEntityAccessor
import galrovia.com.br.smoker.SmokerStatus
import galrovia.com.br.smoker.network.TogglePokemonSmokerWorkPayload
import galrovia.com.br.util.stamina.StatsData
import galrovia.com.br.util.stamina.StatsUtil
import java.util.UUID
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_8710
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class FurnaceHelpersTest {
    /** One furnace-type job: its command, an allowed species, its block, its mixin range, its flag and its message. */
    class Job(
        val command: String, val species: String, val block: String, val range: Int,
        val enable: (PokemonEntity, Boolean) -> Unit, val enabled: (PokemonEntity) -> Boolean, val depleted: String,
        val payload: (UUID) -> class_8710
    )

    private val furnace = Job("toggle_furnace_ability", "slugma", "minecraft:furnace", 5,
        FurnaceStatus::setFurnaceEnabled, FurnaceStatus::isFurnaceEnabled, "message.cobblemonjob.furnace.stamina_depleted", ::TogglePokemonFurnaceWorkPayload)
    private val smoker = Job("toggle_smoker_ability", "koffing", "minecraft:smoker", 4,
        SmokerStatus::setSmokerEnabled, SmokerStatus::isSmokerEnabled, "message.cobblemonjob.smoker.stamina_depleted", ::TogglePokemonSmokerWorkPayload)
    private val blast = Job("toggle_blastfurnace_ability", "onix", "minecraft:blast_furnace", 6,
        BlastFurnaceStatus::setBlastEnabled, BlastFurnaceStatus::isBlastEnabled, "message.pokelord.blastfurnace.stamina_depleted", ::TogglePokemonBlastWorkPayload)
    /**
     * This is read again on each use rather than captured once.
     */
    private val world get() = Harness.host.world

    @BeforeEach
    @AfterEach
    fun clean() = Harness.clean()

    /** A Pokémon of Steve's out at x 0 z 0 with the given stamina, switched on by the job's command when asked. */
    private fun helper(job: Job, stamina: Int, toggle: Boolean = true): PokemonEntity {
        val pokemon = Harness.give(job.species)
        val entity = Harness.sendout(pokemon, 0.5, 0.5)
        // Stats are saved before the toggle, so the job starts with the given stamina.
        StatsUtil.saveStats(pokemon, StatsData(0, 0, stamina, 20, 0L, false))
        if (toggle) Harness.chat("/${job.command} ${pokemon.uuid}")
        return entity
    }

    /**
     * A block counts as lit when its state string ends with [lit=true].
     */
    private fun lit(x: Int, z: Int) = world.method_8320(class_2338(x, 64, z)).toString().endsWith("[lit=true]")

    private fun works(job: Job) {
        Harness.place(-5, 64, 0, job.block)
        // The block at (5, 5) is about 7.1 blocks away, against 5 for the one at (-5, 0), so only
        // the nearer one is worked and lit.
        Harness.place(5, 64, 5, job.block)
        val entity = helper(job, 20)

        Harness.tick(40)
        assertTrue(lit(-5, 0))
        assertFalse(lit(5, 5))
        assertTrue(entity.method_23317() < -2.0, "stands two blocks from the nearer one")
        assertTrue(world.hostBlockEntity(class_2338(-5, 64, 0)).hostBurnTime() > 150)
        assertFalse(Harness.follows(entity))
        Harness.chat("/${job.command} ${entity.method_5667()}")
        Harness.tick(1)
        assertTrue(Harness.follows(entity), "follows its owner again")
        assertTrue(lit(-5, 0), "burns on what the fire has left")
    }

    @Test
    fun `toggle_furnace_ability works the nearest furnace`() = works(furnace)

    @Test
    fun `toggle_smoker_ability works the nearest smoker`() = works(smoker)

    @Test
    fun `toggle_blastfurnace_ability works the nearest blast furnace`() = works(blast)

    @Test
    fun `each mixin keeps its block lit within its range and refills the fire at burn time 1`() {
        for (job in listOf(furnace, smoker, blast)) {
            // Each job starts from a cleaned world, so one job's blocks and Pokémon cannot affect
            // the next.
            clean()
            Harness.place(0, 64, -8, job.block)
            val entity = helper(job, 20, toggle = false)
            // The job is switched on through the status setter rather than the command.
            job.enable(entity, true)
            val fire = world.hostBlockEntity(class_2338(0, 64, -8))
            // Measured from the block's centre at z -7.5, the Pokémon stands range - 1 blocks
            // away: 4 for the furnace, 3 for the smoker and 5 for the blast furnace.
            entity.method_5814(0.5, 64.0, job.range - 8.5)
            Harness.tick(1)
            assertTrue(lit(0, -8), job.block)
            (fire as AbstractFurnaceBlockEntityAccessor).setBurnTime(2)
            Harness.tick(1)
            assertEquals(1, fire.hostBurnTime())
            Harness.tick(1)
            assertEquals(199, fire.hostBurnTime())
            assertEquals(200, fire.hostFuelTime())
            // One block farther, exactly range blocks from the centre, the fire is no longer
            // refilled but stays lit on the fuel it already has.
            entity.method_5814(0.5, 64.0, job.range - 7.5)
            Harness.tick(1)
            assertTrue(lit(0, -8), "out of range it burns its fuel: " + job.block)
            (fire as AbstractFurnaceBlockEntityAccessor).setBurnTime(0)
            Harness.tick(1)
            assertFalse(lit(0, -8), job.block)
        }
    }

    @Test
    fun `running out of stamina switches the job off once and lets the block go out`() {
        for (job in listOf(furnace, smoker, blast)) {
            clean()
            Harness.place(-5, 64, 0, job.block)
            val entity = helper(job, 0)
            // With stamina 0, the depleted message must appear exactly once in 80 ticks of output,
            // not once per tick.
            val seen = Harness.tick(80)
            val message = "[actionbar] " + class_2561.method_43469(job.depleted, job.species).getString()
            assertEquals(1, seen.lines().count { it == message }, seen)
            assertFalse(job.enabled(entity))
            Harness.tick(130)
            assertFalse(lit(-5, 0))
        }
    }

    @Test
    fun `a block it cannot walk to is skipped for the next one in range`() {
        for (job in listOf(furnace, smoker, blast)) {
            clean()
            Harness.place(-4, 64, 0, job.block)
            // The log at (0, 64, 0) stands between the Pokémon at x 1.5 and the block at x -4,
            // which is 5 blocks away. The block at (6, 3) is about 5.8 blocks away but can be
            // reached, so the Pokémon ends up past x 7.
            Harness.place(0, 64, 0, "minecraft:oak_log")
            Harness.place(6, 64, 3, job.block)
            val entity = helper(job, 20, toggle = false)
            // The Pokémon is moved before the toggle, so the search starts from x 1.5.
            entity.method_5814(1.5, 64.0, 0.5)
            Harness.chat("/${job.command} ${entity.method_5667()}")
            Harness.tick(120)
            assertTrue(entity.method_23317() > 7.0, "works beside the reachable one: " + job.block)
        }
    }

    @Test
    fun `each toggle, command or payload, ignores another owner's Pokémon, and a species not on its list`() {
        val alex = Harness.alex()
        for (job in listOf(furnace, smoker, blast)) {
            // This loop calls no clean(), so Alex's three Pokémon stay out together.
            val theirs = Harness.theirs(alex, job.species)
            // For another owner's Pokémon the command sends no reply and the payload changes
            // nothing; only the owner's own command switches the job on.
            assertEquals("", Harness.chat("/${job.command} ${theirs.method_5667()}"))
            ClientPlayNetworking.send(job.payload(theirs.method_5667()))
            assertFalse(job.enabled(theirs), job.command)
            Harness.chat("/${job.command} ${theirs.method_5667()}", alex)
            assertTrue(job.enabled(theirs), job.command)
        }

        val machop = Harness.sendout(Harness.give("machop"), -2.5, 0.5)
        // Machop is not on the furnace list, so the command sends no reply and the job stays off.
        assertEquals("", Harness.chat("/toggle_furnace_ability ${machop.method_5667()}"))
        assertFalse(FurnaceStatus.isFurnaceEnabled(machop))
    }
}
