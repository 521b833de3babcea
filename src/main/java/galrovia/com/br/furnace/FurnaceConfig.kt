/*
 * Holds the set of species names allowed to use furnace mode, filled either from a JSON file on
 * disk or from a JSON string. Both loaders clear the set first and store names in lower case.
 * toJson writes the current set back in the same shape, a "pokemons" array.
 */
package galrovia.com.br.furnace

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object FurnaceConfig {
    private val allowedPokemons = mutableSetOf<String>()

    fun loadConfig(path: String = "config/cobblemonjob/furnace.json") {
        val configFile = File(path)
        // The default file is written only when missing, so an existing edited file is never
        // overwritten.
        configFile.parentFile?.let { if (!it.exists()) it.mkdirs() }
        if (!configFile.exists()) {
            // Cria um arquivo de config básico (exemplo) se não existir
            val defaultJson = """
            {
              "pokemons": ["slugma", "torkoal", "magmar"]
            }
            """.trimIndent()
            FileWriter(configFile).use { it.write(defaultJson) }
        }
        // Names are mapped in full before addAll, so a missing key, a non-string entry or bad JSON
        // leaves the set empty and isAllowed rejects every species.
        allowedPokemons.clear()
        try {
            FileReader(configFile).use { reader ->
                val obj = JsonParser.parseReader(reader).asJsonObject
                val names = obj["pokemons"].asJsonArray.map { it.asString.lowercase() }
                allowedPokemons.addAll(names)
            }
        } catch (e: Exception) {
            println("[CollectorFurnaceConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    /**
     * Case is ignored on both sides: "Magmar" and "magmar" match the same entry.
     */
    fun isAllowed(pokemon: String): Boolean = allowedPokemons.contains(pokemon.lowercase())

    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val obj = JsonObject()
        val pokemonsArray = JsonArray()
        allowedPokemons.forEach { pokemonsArray.add(it) }
        obj.add("pokemons", pokemonsArray)
        return gson.toJson(obj)
    }

    fun updateFromJson(json: String) {
        allowedPokemons.clear()
        try {
            val obj = JsonParser.parseString(json).asJsonObject
            val names = obj["pokemons"].asJsonArray.map { it.asString.lowercase() }
            allowedPokemons.addAll(names)
            println("[FurnaceConfig] Atualizado do server!")
        } catch (e: Exception) {
            println("[FurnaceConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }
}
