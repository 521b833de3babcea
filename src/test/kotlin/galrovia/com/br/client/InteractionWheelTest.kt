/*
 * Drives the Pokémon interaction wheel by posting Cobblemon's GUI-creation event for a UUID and
 * reading back the options its listeners added. Each option is shown as orientation, icon file
 * name and tooltip. The tests check which jobs each species is offered, and that a press toggles
 * the job or opens the right screen. They also check that species with no job, or Pokémon the
 * client does not know, get nothing, and that orientations cycle through four positions and reset
 * for each wheel. Screens are closed and the world is cleaned before and after every test.
 */
package galrovia.com.br.client

import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import galrovia.com.br.Harness
import galrovia.com.br.blastfurnace.BlastFurnaceConfig
import galrovia.com.br.blastfurnace.BlastFurnaceStatus
import galrovia.com.br.collector.CollectorStatus
import galrovia.com.br.furnace.FurnaceConfig
import galrovia.com.br.furnace.FurnaceStatus
import galrovia.com.br.furnaceportable.FurnacePortable
import galrovia.com.br.smoker.SmokerConfig
import galrovia.com.br.smoker.SmokerStatus
import galrovia.com.br.tools.MiningStatus
import galrovia.com.br.util.OrientationAllocator
import java.util.UUID
import net.minecraft.class_1707
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class InteractionWheelTest {
    @BeforeEach
    @AfterEach
    fun clean() {
        Harness.steve.closeHandledScreen()
        Harness.clean()
    }

    /**
     * Each call posts a fresh event, so every call builds its options anew.
     */
    private fun wheel(uuid: UUID) = PokemonInteractionGUICreationEvent(uuid)
        .also { CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.post(it) }.options

    /**
     * Keeps only the icon's file name, so the assertions do not depend on the texture folder.
     */
    private fun shown(uuid: UUID) = wheel(uuid).map { (o, opt) -> "$o ${opt.iconResource.path.substringAfterLast('/')} ${opt.tooltipText}" }

    @Test
    fun `the wheel offers each species its allowed jobs and a press sends the job's payload`() {
        val species = listOf("onix", "pidgey", "slugma", "bulbasaur", "machamp", "moltres")
        // All six know rocksmash and stand one block apart along x at z -10; only the first four
        // are named, and machamp and moltres are checked only through the lists.
        val entities = species.mapIndexed { i, name -> Harness.sendout(Harness.give(name, moves = listOf("rocksmash")), 10.0 + i, -10.0) }
        val (onix, pidgey, slugma, bulbasaur) = entities
        assertEquals(
            listOf(
                listOf("BOTTOM_LEFT iron_pickaxe.png Ativar/Desativar Mineração", "BOTTOM_RIGHT blast_furnace.png Ativar/Desativar Alto-Forno"),
                listOf("BOTTOM_LEFT chest_icon.png Abrir Inventário", "BOTTOM_RIGHT feather.png Ativar/Desativar Coleta"),
                listOf("BOTTOM_LEFT furnace_on.png Ativar/Desativar Fornalha"),
                listOf("BOTTOM_LEFT smoker.png Ativar/Desativar Defumador"),
                listOf("BOTTOM_LEFT crafting_table.png Abrir Mesa de Trabalho"),
                listOf("BOTTOM_LEFT furnace_on.png Ativar/Desativar Fornalha"),
            ),
            entities.map { shown(it.method_5667()) },
        )

        val screens = mutableListOf<String?>()
        val chat = Harness.seen {
            // Presses every option of every wheel in turn, records which screen the press left
            // open (null for a toggle), and closes it before the next press.
            for (entity in entities) for ((_, option) in wheel(entity.method_5667())) {
                option.onPress()
                screens += Harness.steve.currentScreenHandler?.let { if (it is class_1707) "chest" else it.javaClass.simpleName }
                Harness.steve.closeHandledScreen()
            }
        }
        // Toggles show only in the status objects, so these confirm that all five toggle presses
        // took effect.
        assertTrue(MiningStatus.isEnabled(onix) && BlastFurnaceStatus.isBlastEnabled(onix))
        assertTrue(CollectorStatus.isEnabled(pidgey) && FurnaceStatus.isFurnaceEnabled(slugma) && SmokerStatus.isSmokerEnabled(bulbasaur))
        // Eight presses in wheel order: two toggles for onix, then pidgey's chest followed by its
        // collect toggle, then toggles for slugma and bulbasaur, then machamp's crafting table and
        // moltres's portable furnace.
        assertEquals(listOf(null, null, "chest", null, null, null, "PortableCraftingScreenHandler", "FurnaceScreenHandler"), screens)
        assertEquals(2, chat.lines().count { it == "[chat] Mesa de trabalho aberta!" })
    }

    @Test
    fun `a species with no allowed job, or a Pokémon the client cannot see, gets no option`() {
        // Given but not sent out, so the client sees no entity with this UUID; once sent out it
        // still gets nothing, because charmander is in no allow list.
        val charmander = Harness.give("charmander")
        assertEquals(emptyList<String>(), shown(charmander.uuid))
        Harness.sendout(charmander, 10.0, -12.0)
        assertEquals(emptyList<String>(), shown(charmander.uuid))
    }

    @Test
    fun `four orientations go round, a fifth option gets BOTTOM_LEFT again, and each wheel frees them`() {
        // Allows machop in four job configs through the same update path a server sync uses, on
        // top of its pickaxe entry from tools.json.
        val allowMachop = """{"pokemons": ["machop"]}"""
        listOf(BlastFurnaceConfig::updateFromJson, FurnaceConfig::updateFromJson, SmokerConfig::updateFromJson, FurnacePortable::updateFromJson)
            .forEach { it(allowMachop) }
        try {
            val machop = Harness.sendout(Harness.give("machop"), 10.0, -14.0).method_5667()
            // Five options for four positions: BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT, and
            // then the fifth wraps back to BOTTOM_LEFT.
            val expected = listOf("BOTTOM_LEFT iron_pickaxe.png", "BOTTOM_RIGHT blast_furnace.png", "TOP_LEFT furnace_on.png", "TOP_RIGHT furnace_on.png", "BOTTOM_LEFT smoker.png")
            assertEquals(expected, shown(machop).map { it.substringBefore(".png") + ".png" })
            // Asking again gives the same positions, so the allocator starts over for each wheel.
            assertEquals(expected, shown(machop).map { it.substringBefore(".png") + ".png" })
            val onix = Harness.sendout(Harness.give("onix"), 12.0, -14.0).method_5667()
            // A different Pokémon's wheel also starts at BOTTOM_LEFT.
            assertEquals("BOTTOM_LEFT", wheel(onix).first().first.name)
        } finally {
            // Reloads the four files so the allow lists return to their start state even if an
            // assertion failed.
            BlastFurnaceConfig.loadConfig(); FurnaceConfig.loadConfig(); SmokerConfig.loadConfig(); FurnacePortable.loadConfig()
        }
        // Outside a wheel there is no allocation context, so next() throws with this message.
        assertEquals("Contexto não iniciado!", assertThrows<IllegalStateException> { OrientationAllocator.next() }.message)
    }
}
