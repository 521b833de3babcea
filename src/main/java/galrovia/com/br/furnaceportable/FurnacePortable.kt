/*
 * Holds the lower-cased set of species names allowed to open the portable furnace. loadConfig
 * fills the set from a JSON file with a pokemons array, writing a default file first if none
 * exists. updateFromJson refills the set from a JSON string, and toJson writes it back out in the
 * same shape. Both loaders clear the set before parsing, so a parse failure leaves it empty or
 * only partly filled, and isAllowed then refuses any species not in it.
 */
package galrovia.com.br.furnaceportable

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.FileReader
import java.io.FileWriter

object FurnacePortable {
    private val allowedPokemons: MutableSet<String> = mutableSetOf()

    fun loadConfig(path: String = "config/cobblemonjob/furnacePortable.json") {
        val configFile = File(path)
        // Creates missing parent directories so the FileWriter below does not fail on first run.
        configFile.parentFile?.takeIf { !it.exists() }?.mkdirs()

        if (!configFile.exists()) {
            val defaultJson = """
            {
              "pokemons": ["moltres", "hooh"]
            }
            """.trimIndent()
            FileWriter(configFile).use { it.write(defaultJson) }
        }

        allowedPokemons.clear()

        try {
            FileReader(configFile).use { reader ->
                val json = JsonParser.parseReader(reader).asJsonObject
                // Entries are lower-cased to match isAllowed, so "Moltres" and "moltres" count as
                // one name.
                json["pokemons"].asJsonArray.mapTo(allowedPokemons) { it.asString.lowercase() }
            }
        } catch (e: Exception) {
            println("[FurnacePortableConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    fun isAllowed(pokemon: String): Boolean = pokemon.lowercase() in allowedPokemons

    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val root = JsonObject()
        val arr = JsonArray()
        allowedPokemons.forEach { arr.add(it) }
        root.add("pokemons", arr)
        return gson.toJson(root)
    }

    fun updateFromJson(json: String) {
        allowedPokemons.clear()
        try {
            val root = JsonParser.parseString(json).asJsonObject
            root["pokemons"].asJsonArray.mapTo(allowedPokemons) { it.asString.lowercase() }
            println("[FurnacePortableConfig] Atualizado do server!")
        } catch (e: Exception) {
            println("[FurnacePortableConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }
}
