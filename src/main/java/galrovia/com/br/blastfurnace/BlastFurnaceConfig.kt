/*
 * Holds the set of Pokémon names, in lowercase, allowed to work blast furnaces. loadConfig fills
 * it from a JSON file and first writes a default file if none exists. toJson and updateFromJson
 * turn the same set into and out of a JSON string with the same shape.
 */
package galrovia.com.br.blastfurnace

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.FileReader
import java.io.FileWriter

object BlastFurnaceConfig {

    private val allowedPokemons = mutableSetOf<String>()

    fun loadConfig(path: String = "config/cobblemonjob/blastfurnace.json") {
        val configFile = File(path)

        // Creates the missing config folder so the FileWriter below can create the file.
        configFile.parentFile?.let {
            if (!it.exists()) it.mkdirs()
        }

        if (!configFile.exists()) {
            val defaultJson = """
                {
                  "pokemons": ["charizard", "onix", "steelix"] // exemplo
                }
            """.trimIndent()

            FileWriter(configFile).use { it.write(defaultJson) }
        }

        // The set is cleared before parsing, so if the file is broken it stays empty and isAllowed
        // returns false for every Pokémon until a later load succeeds.
        allowedPokemons.clear()
        try {
            FileReader(configFile).use { reader ->
                val json = JsonParser.parseReader(reader).asJsonObject
                // If the "pokemons" key is missing, this throws on null; the catch below logs it
                // and leaves the set empty.
                val pokemonsArray = json["pokemons"].asJsonArray
                // Names are lowercased and kept in a set, so "Charizard" and "charizard" in the
                // file become one entry.
                allowedPokemons.addAll(pokemonsArray.map { it.asString.lowercase() })
            }
        } catch (e: Exception) {
            println("[BlastFurnaceConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    /**
     * The check ignores case because both the stored names and the query are lowercased.
     */
    fun isAllowed(pokemon: String): Boolean {
        return allowedPokemons.contains(pokemon.lowercase())
    }

    /**
     * Gives the same {"pokemons": [...]} shape that updateFromJson and loadConfig read, so its
     * output can be fed back in.
     */
    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val json = JsonObject()
        val pokemonsArray = JsonArray()
        allowedPokemons.forEach { pokemonsArray.add(it) }
        json.add("pokemons", pokemonsArray)
        return gson.toJson(json)
    }

    /**
     * Replaces the in-memory set from a JSON string without writing to disk, so the file keeps its
     * old contents.
     */
    fun updateFromJson(json: String) {
        // Cleared first, as in loadConfig, so invalid JSON leaves nobody allowed.
        allowedPokemons.clear()
        try {
            val obj = JsonParser.parseString(json).asJsonObject
            val pokemonsArray = obj["pokemons"].asJsonArray
            allowedPokemons.addAll(pokemonsArray.map { it.asString.lowercase() })
            println("[BlastFurnaceConfig] Atualizado do server!")
        } catch (e: Exception) {
            println("[BlastFurnaceConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }
}
