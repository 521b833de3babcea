/*
 * Keeps the set of species allowed to open the crafting table. loadConfig fills it from a JSON
 * file with a pokemons array, writing a default list first if the file is missing. updateFromJson
 * replaces the set from a string of the same shape, and toJson builds that shape from the current
 * set for NetworkCraftingTable to send to players.
 */
package galrovia.com.br.crafting

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object CraftingTableConfig {
    /**
     * Every entry is lowercased on insert, which isAllowed relies on.
     */
    private val allowedPokemons = mutableSetOf<String>()

    fun loadConfig(path: String = "config/cobblemonjob/craftingtable.json") {
        val configFile = File(path)
        val configDir = configFile.parentFile
        if (configDir != null && !configDir.exists()) {
            configDir.mkdirs()
        }

        // An existing file is never overwritten, even if it is empty or malformed.
        if (!configFile.exists()) {
            val defaultJson = """
            {
              "pokemons": [
                "machamp",
                "alakazam",
                "mr.mime",
                "conkeldurr",
                "lucario",
                "hitmonlee",
                "hitmonchan",
                "medicham",
                "gallade"
              ]
            }
        """.trimIndent()
            FileWriter(configFile).use { it.write(defaultJson) }
        }

        // Cleared before parsing, so a failed read leaves the set empty and every species denied
        // instead of keeping the old list; updateFromJson behaves the same way.
        allowedPokemons.clear()
        try {
            FileReader(configFile).use { reader ->
                val obj = JsonParser.parseReader(reader).asJsonObject
                // A missing pokemons key, a non-array value or a non-string element throws before
                // addAll, so nothing from the file is added; duplicates such as Machamp and
                // machamp collapse to one entry.
                allowedPokemons.addAll(obj["pokemons"].asJsonArray.map { it.asString.lowercase() })
            }
        } catch (e: Exception) {
            println("[CraftingTableConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    fun isAllowed(pokemon: String) = allowedPokemons.contains(pokemon.lowercase())

    // Método para gerar o JSON atual (usado no server para sync)
    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val obj = JsonObject().apply {
            val pokemonsArray = JsonArray()
            allowedPokemons.forEach { pokemonsArray.add(it) }
            add("pokemons", pokemonsArray)
        }
        return gson.toJson(obj)
    }

    // Atualiza o estado a partir de um JSON
    fun updateFromJson(json: String) {
        allowedPokemons.clear()
        try {
            val obj = JsonParser.parseString(json).asJsonObject
            allowedPokemons.addAll(obj["pokemons"].asJsonArray.map { it.asString.lowercase() })
            println("[CraftingTableConfig] Atualizado do server!")
        } catch (e: Exception) {
            println("[CraftingTableConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }
}
