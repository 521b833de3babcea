/*
 * Checks that each translation key the mod uses resolves to real text that holds every argument
 * passed to it and no leftover '%' placeholder. It also checks that each texture the code names
 * exists on the classpath under assets/cobblemonjob/textures.
 */
package galrovia.com.br.client

import net.minecraft.class_2561
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test

class LangAndArtTest {
    @Test
    fun `every key the code uses has its text with its arguments, and every texture it names ships`() {
        val move = class_2561.method_43470("rocksmash")
        val texts = mapOf(
            "message.cobblemonjob.missing_required_attack" to listOf("Onix", move),
            "message.cobblemonjob.mining.required_level" to listOf(5),
        ) + listOf("stamina_low", "collector.no_stamina", "collector.stamina_depleted", "furnace.stamina_depleted", "smoker.stamina_depleted")
            .associate { "message.cobblemonjob.$it" to listOf("Onix") } + ("message.pokelord.blastfurnace.stamina_depleted" to listOf("Onix")) +
            listOf("mining", "lumberjack", "farmer", "blast_furnace", "furnace", "inventory", "collect", "carfttable", "smoker")
                .associate { "tooltip.cobblemonjob.$it.enable" to emptyList() }
        for ((key, args) in texts) {
            val text = class_2561.method_43469(key, *args.toTypedArray()).getString()
            // Compares the argument strings with those found in the text, so a missing argument
            // shows up as a shorter list that names what is absent.
            assertEquals(args.map { it.toString() }, args.map { it.toString() }.filter { it in text }, key)
            // A missing key comes back as the key itself, and an unfilled or malformed placeholder
            // leaves a '%' in the text.
            assertEquals(false, text == key || '%' in text, "$key: $text")
        }
        val art = listOf("blast_furnace", "chest_icon", "crafting_table", "furnace_on", "iron_axe", "iron_hoe", "iron_pickaxe", "smoker")
            .map { "item/$it" } + listOf("gui/container/furnace", "gui/party/status_info_bg")
        for (path in art) assertNotNull(javaClass.classLoader.getResource("assets/cobblemonjob/textures/$path.png"), path)
    }
}
