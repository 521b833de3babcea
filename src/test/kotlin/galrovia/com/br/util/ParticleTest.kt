/*
 * Checks both paths of spawnCustomParticle: a known id is counted once by HostLog as a client
 * particle, while an unknown id prints a debug line through Harness.seen and adds no count.
 */
package galrovia.com.br.util

import galrovia.com.br.Harness
import net.minecraft.server.HostLog
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ParticleTest {
    @Test
    fun `a known particle id spawns in the client world, an unknown one prints its message`() {
        Harness.clean()
        spawnCustomParticle("minecraft:flame", 1.0, 65.0, 1.0)
        assertEquals(mapOf("client particle minecraft:flame" to 1), HostLog.drainCounts())

        val out = Harness.seen { spawnCustomParticle("cobblemonjob:faisca", 1.0, 65.0, 1.0) }
        assertEquals("[DEBUG] Partícula não encontrada: cobblemonjob:faisca", out.trim())
        assertEquals(emptyMap<String, Int>(), HostLog.drainCounts())
    }
}
