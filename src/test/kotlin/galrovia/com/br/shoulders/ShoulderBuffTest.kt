/*
 * Checks shoulder buffs. On each tick, a listed species on Steve's shoulder gives him a status
 * effect at a level taken from a table, with shiny entries taking precedence, and the effect is
 * removed once no such Pokémon is shouldered. The second test shows that an effect with a timer
 * from elsewhere is left alone. It also shows that with two shouldered Pokémon giving the same
 * effect the higher level applies, while pikachu alone gets its own level back afterwards.
 */
package galrovia.com.br.shoulders

import galrovia.com.br.Harness
import net.minecraft.class_1293
import net.minecraft.class_1294
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ShoulderBuffTest {
    @AfterEach
    fun clean() = Harness.clean()

    @Test
    fun `a shouldered listed species gives its effect, shiny first, cleared once none is shouldered`() {
        val pikachu = Harness.give("pikachu")
        val shinyEevee = Harness.give("eevee", shiny = true)
        Harness.host.shoulder(pikachu.uuid, Harness.steve)
        Harness.host.shoulder(shinyEevee.uuid, Harness.steve)
        Harness.tick(1)
        // Pikachu's effect is at level 0 and the shiny eevee's at 3, and the third effect must not
        // be given.
        assertEquals(0, Harness.steve.method_6112(class_1294.field_5904)!!.method_5578())
        assertEquals(3, Harness.steve.method_6112(class_1294.field_5913)!!.method_5578())
        assertNull(Harness.steve.method_6112(class_1294.field_5926))

        Harness.host.unshoulder(pikachu.uuid)
        Harness.host.unshoulder(shinyEevee.uuid)
        Harness.tick(1)
        assertNull(Harness.steve.method_6112(class_1294.field_5904))
        assertNull(Harness.steve.method_6112(class_1294.field_5913))
    }

    @Test
    fun `a timed effect from elsewhere stays, and a higher level on the other shoulder leaves the table's level alone`() {
        // An effect of 600 ticks added by other means keeps its full duration after a tick, and it
        // is then removed before the shoulder part begins.
        Harness.steve.method_37222(class_1293(class_1294.field_5904, 600, 0, false, true, true), null)
        Harness.tick(1)
        assertEquals(600, Harness.steve.method_6112(class_1294.field_5904)!!.method_5584())
        Harness.steve.method_6016(class_1294.field_5904)

        val pikachu = Harness.give("pikachu")
        val pichu = Harness.give("pichu")
        Harness.host.shoulder(pikachu.uuid, Harness.steve)
        Harness.host.shoulder(pichu.uuid, Harness.steve)
        Harness.tick(1)
        // With both on his shoulders, the effect is at level 2, the higher of the two.
        assertEquals(2, Harness.steve.method_6112(class_1294.field_5904)!!.method_5578())
        Harness.host.unshoulder(pichu.uuid)
        Harness.host.unshoulder(pikachu.uuid)
        Harness.tick(1)
        Harness.host.shoulder(pikachu.uuid, Harness.steve)
        Harness.tick(1)
        // With only pikachu back on, the level returns to 0, and the earlier level 2 is not kept.
        assertEquals(0, Harness.steve.method_6112(class_1294.field_5904)!!.method_5578())
    }
}
