package galrovia.com.br.smoker

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileReader
import java.io.FileWriter

/**
 * Gerencia a configuração dos Pokémons permitidos para usar o modo defumador.
 * Permite sincronizar entre cliente e servidor via JSON.
 */
object SmokerConfig {
    private val allowedPokemons: MutableSet<String> = mutableSetOf()

    /**
     * Carrega a lista de Pokémons permitidos a partir do arquivo de configuração.
     * @param path Caminho do arquivo de configuração JSON.
     */
    fun loadConfig(path: String = "config/cobblemonjob/smoker.json") {
        val configFile = File(path)
        val configDir = configFile.parentFile
        if (configDir != null && !configDir.exists()) configDir.mkdirs()
        if (!configFile.exists()) {
            val defaultJson = """
            {
              "pokemons": ["bulbasaur", "gloom", "koffing"] // exemplo de pokémons "defumadores"
            }""".trimIndent()
            FileWriter(configFile).use { writer -> writer.write(defaultJson) }
        }
        allowedPokemons.clear()
        try {
            FileReader(configFile).use { reader ->
                val obj = JsonParser.parseReader(reader).asJsonObject
                val arr: JsonArray = obj["pokemons"].asJsonArray
                allowedPokemons.addAll(arr.map { it.asString.lowercase() })
            }
        } catch (e: Exception) {
            println("[SmokerConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    /**
     * Verifica se o Pokémon está na lista de defumadores permitidos.
     * @param pokemon Nome do Pokémon.
     * @return true se permitido, false caso contrário.
     */
    fun isAllowed(pokemon: String): Boolean = allowedPokemons.contains(pokemon.lowercase())

    /**
     * Serializa a configuração para JSON.
     * @return String JSON da configuração.
     */
    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val obj = JsonObject().apply {
            val pokemonsArray = JsonArray()
            allowedPokemons.forEach { pokemonsArray.add(it) }
            add("pokemons", pokemonsArray)
        }
        return gson.toJson(obj)
    }

    /**
     * Atualiza a configuração a partir de uma string JSON.
     * @param json Conteúdo JSON da configuração.
     */
    fun updateFromJson(json: String) {
        allowedPokemons.clear()
        try {
            val obj = JsonParser.parseString(json).asJsonObject
            val arr: JsonArray = obj["pokemons"].asJsonArray
            allowedPokemons.addAll(arr.map { it.asString.lowercase() })
            println("[SmokerConfig] Atualizado do server!")
        } catch (e: Exception) {
            println("[SmokerConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }
}
