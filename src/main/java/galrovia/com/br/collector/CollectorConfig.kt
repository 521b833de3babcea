/*
 * Holds the collector settings in one shared object: two global ranges and a per-Pokémon table of
 * rows, collect, xp and stam values, keyed by lowercased name. loadConfig reads them from a JSON
 * file, first writing a three-entry default file if none exists. updateFromJson reads the same
 * layout from a string, and toJson writes it back out, so the text toJson returns can be fed into
 * updateFromJson. The getters read whatever table the last load left behind.
 */
package galrovia.com.br.collector

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.minecraft.class_3917
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object CollectorConfig {

    // Dados de coleta por Pokémon (chave em minúsculas)
    private val collectDataPerPokemon: MutableMap<String, PokemonCollectData> = mutableMapOf()

    // Ranges globais
    var searchRange: Int = 6
    /**
     * Overwritten only when the JSON has a global section: a section missing one field resets that
     * field to 6 or 3, while no section at all keeps the previous value.
     */
    var pickupRange: Int = 3

    // Carrega o arquivo collector.json (cria um padrão se não existir)
    fun loadConfig(path: String = "config/cobblemonjob/collector.json") {
        val configFile = File(path)

        // Garante que a pasta exista!
        val configDir = configFile.parentFile
        if (configDir != null && !configDir.exists()) {
            configDir.mkdirs()
            println("[CollectorConfig] Pasta criada: ${configDir.absolutePath}")
        }

        // Se não existe, cria exemplo
        if (!configFile.exists()) {
            val defaultJson = """
            {
              "global": {
                "searchRange": 6,
                "pickupRange": 3
              },
              "pokemons": {
                "pidgey":     { "rows": 1, "collect": 1, "xp": 1, "stam": 1 },
                "pidgeotto":  { "rows": 2, "collect": 2, "xp": 2, "stam": 1 },
                "pidgeot":    { "rows": 3, "collect": 3, "xp": 3, "stam": 2 }
              }
            }
        """.trimIndent()
            // The default is written only when the file is absent; an existing file, even an empty
            // one, is parsed as is, and any parse failure lands in the catch below.
            FileWriter(configFile).use { it.write(defaultJson) }
            println("[CollectorConfig] Criado arquivo padrão em: ${configFile.absolutePath}")
        }

        try {
            FileReader(configFile).use { reader ->
                val obj = JsonParser.parseReader(reader).asJsonObject

                // Carrega ranges globais, se existir
                obj["global"]?.asJsonObject?.let { global ->
                    searchRange = global.get("searchRange")?.asInt ?: 6
                    pickupRange = global.get("pickupRange")?.asInt ?: 3
                }

                // If pokemons is missing, this throws before the clear on the next line, so the
                // old table survives while the global ranges read above have already changed.
                val pokeObj = obj["pokemons"].asJsonObject
                collectDataPerPokemon.clear() // <-- Limpa todos os dados antigos!
                for ((pokeName, pokeData) in pokeObj.entrySet()) {
                    val poke = pokeData.asJsonObject
                    // A missing field defaults to 1, the same fallback the getters use, so an
                    // empty entry { } acts like an unknown Pokémon everywhere except isCollector.
                    val rows = poke["rows"]?.asInt ?: 1
                    val collect = poke["collect"]?.asInt ?: 1
                    val xp = poke["xp"]?.asInt ?: 1
                    val stam = poke["stam"]?.asInt ?: 1
                    // Names that differ only by case collapse into one key, and the one read last
                    // in the loop wins.
                    collectDataPerPokemon[pokeName.lowercase()] = PokemonCollectData(rows, collect, xp, stam)
                }
            }
            println("[CollectorConfig] Loaded config: $collectDataPerPokemon (global: search=$searchRange, pickup=$pickupRange)")
        } catch (e: Exception) {
            println("[CollectorConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    /**
     * Only this check tells a configured Pokémon from an unknown one, since the getters below
     * return 1 for both.
     */
    fun isCollector(pokemon: String): Boolean = collectDataPerPokemon.containsKey(pokemon.lowercase())
    fun getRowsFor(pokemon: String): Int = collectDataPerPokemon[pokemon.lowercase()]?.rows ?: 1
    fun getCollectFor(pokemon: String): Int = collectDataPerPokemon[pokemon.lowercase()]?.collect ?: 1
    fun getXpFor(pokemon: String): Int = collectDataPerPokemon[pokemon.lowercase()]?.xp ?: 1
    fun getStamFor(pokemon: String): Int = collectDataPerPokemon[pokemon.lowercase()]?.stam ?: 1

    /**
     * Slot count is rows times nine, e.g. 4 gives 36; any other value, such as 0 or 7, falls back
     * to the one-row, 9-slot case.
     */
    fun getScreenHandlerTypeAndRowsAndSlotCount(lines: Int): Triple<class_3917<*>, Int, Int> = when (lines) {
        1 -> Triple(class_3917.field_18664, 1, 9)
        2 -> Triple(class_3917.field_18665, 2, 18)
        3 -> Triple(class_3917.field_17326, 3, 27)
        4 -> Triple(class_3917.field_18666, 4, 36)
        5 -> Triple(class_3917.field_18667, 5, 45)
        6 -> Triple(class_3917.field_17327, 6, 54)
        else -> Triple(class_3917.field_18664, 1, 9)
    }

    /**
     * Keys go out already lowercased, under the same global and pokemons sections that loadConfig
     * and updateFromJson read.
     */
    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val obj = JsonObject()

        val global = JsonObject()
        global.addProperty("searchRange", searchRange)
        global.addProperty("pickupRange", pickupRange)
        obj.add("global", global)

        val pokemonsObj = JsonObject()
        collectDataPerPokemon.forEach { (poke, data) ->
            val pokeObj = JsonObject()
            pokeObj.addProperty("rows", data.rows)
            pokeObj.addProperty("collect", data.collect)
            pokeObj.addProperty("xp", data.xp)
            pokeObj.addProperty("stam", data.stam)
            pokemonsObj.add(poke, pokeObj)
        }
        obj.add("pokemons", pokemonsObj)
        return gson.toJson(obj)
    }

    fun updateFromJson(json: String) {
        // Unlike loadConfig, the table is cleared before parsing, so invalid JSON or a missing
        // pokemons section leaves it empty rather than unchanged.
        collectDataPerPokemon.clear() // <-- Sempre limpa antes de carregar!

        try {
            val obj = JsonParser.parseString(json).asJsonObject

            // Atualiza ranges globais, se existir
            obj["global"]?.asJsonObject?.let { global ->
                searchRange = global.get("searchRange")?.asInt ?: 6
                pickupRange = global.get("pickupRange")?.asInt ?: 3
            }

            val pokeObj = obj["pokemons"].asJsonObject
            for ((pokeName, pokeData) in pokeObj.entrySet()) {
                val poke = pokeData.asJsonObject
                val rows = poke["rows"]?.asInt ?: 1
                val collect = poke["collect"]?.asInt ?: 1
                val xp = poke["xp"]?.asInt ?: 1
                val stam = poke["stam"]?.asInt ?: 1
                collectDataPerPokemon[pokeName.lowercase()] = PokemonCollectData(rows, collect, xp, stam)
            }
            println("[CollectorConfig] Atualizado do server!")
        } catch (e: Exception) {
            println("[CollectorConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }

    // Classe interna para os dados
    private data class PokemonCollectData(
        val rows: Int = 1,
        val collect: Int = 1,
        val xp: Int = 1,
        val stam: Int = 1
    )
}
