/*
 * Holds a tool group and an attack name for each species, the blocks each tool group can break
 * with their level, stamina cost and xp, and two global ranges. loadConfig writes a default file
 * when none exists and then parses it, while updateFromJson parses a string. Both go through
 * readJson, which empties the maps before filling them. On any error both empty the maps again, so
 * lookups find no species and no block, but the ranges keep their last values. toJson writes the
 * current state back in the shape readJson reads.
 */
package galrovia.com.br.tools

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object ToolBlockConfig {

    // Ferramenta e ataque por Pokémon (chave em minúsculas)
    private val toolPerPokemon: MutableMap<String, PokemonToolData> = mutableMapOf()

    // Blocos de cada grupo de ferramenta ("pickaxe", "axe", "hoe")
    val toolGroups: MutableMap<String, ToolGroup> = mutableMapOf()

    // Ranges globais
    var searchRange: Int = 8
    var breakRange: Int = 2

    // Carrega o arquivo tools.json (cria um padrão se não existir)
    fun loadConfig(path: String = "config/cobblemonjob/tools.json") {
        val configFile = File(path)

        // Garante que a pasta exista!
        val configDir = configFile.parentFile
        // parentFile is null for a bare file name, and then the file is made in the working
        // directory.
        if (configDir != null && !configDir.exists()) {
            configDir.mkdirs()
            println("[ToolBlockConfig] Pasta criada: ${configDir.absolutePath}")
        }

        // Se não existe, cria exemplo
        if (!configFile.exists()) {
            // Written only when the file is missing; an existing file, even an empty or broken
            // one, is never replaced and goes straight to the parse below.
            val defaultJson = """
            {
              "global": {
                "searchRange": 8,
                "breakRange": 2
              },
              "pokemons": {
                "machop":     { "tool": "pickaxe", "attack": "rocksmash" },
                "geodude":    { "tool": "pickaxe", "attack": "rocksmash" },
                "onix":       { "tool": "pickaxe", "attack": "rocksmash" },
                "scyther":    { "tool": "axe",     "attack": "cut" },
                "farfetchd":  { "tool": "axe",     "attack": "cut" },
                "bellsprout": { "tool": "hoe",     "attack": "vinewhip" },
                "sunkern":    { "tool": "hoe",     "attack": "vinewhip" }
              },
              "tools": {
                "pickaxe": { "blocks": [
                  { "id": "minecraft:stone",       "level": 0, "stamina": 1, "xp": 1 },
                  { "id": "minecraft:cobblestone", "level": 0, "stamina": 1, "xp": 1 },
                  { "id": "minecraft:coal_ore",    "level": 2, "stamina": 2, "xp": 3 },
                  { "id": "minecraft:iron_ore",    "level": 5, "stamina": 3, "xp": 5 }
                ] },
                "axe": { "blocks": [
                  { "id": "minecraft:oak_log",   "level": 0, "stamina": 1, "xp": 1 },
                  { "id": "minecraft:birch_log", "level": 0, "stamina": 1, "xp": 1 }
                ] },
                "hoe": { "blocks": [
                  { "id": "minecraft:wheat",    "level": 0, "stamina": 1, "xp": 1 },
                  { "id": "minecraft:carrots",  "level": 0, "stamina": 1, "xp": 1 },
                  { "id": "minecraft:potatoes", "level": 0, "stamina": 1, "xp": 1 }
                ] }
              }
            }
        """.trimIndent()
            FileWriter(configFile).use { it.write(defaultJson) }
            println("[ToolBlockConfig] Criado arquivo padrão em: ${configFile.absolutePath}")
        }

        try {
            // An empty or non-object document throws, either in parsing or in asJsonObject, and
            // ends in the catch.
            FileReader(configFile).use { reader -> readJson(JsonParser.parseReader(reader).asJsonObject) }
            println("[ToolBlockConfig] Loaded config: $toolPerPokemon (global: search=$searchRange, break=$breakRange)")
        } catch (e: Exception) {
            clear()
            println("[ToolBlockConfig] Erro ao carregar config!")
            e.printStackTrace()
        }
    }

    /**
     * Species keys were lowercased when read, so 'Geodude' and 'geodude' find the same entry; an
     * unknown species gives null.
     */
    fun getToolGroupForPokemon(pokemon: String): String? = toolPerPokemon[pokemon.lowercase()]?.tool
    fun getAttackTypeForPokemon(pokemon: String): String = toolPerPokemon[pokemon.lowercase()]?.attack ?: ""

    /**
     * False for an unknown species, whose null tool matches no group, and for a block missing from
     * its group. Block ids compare exactly, with no case folding.
     */
    fun canPokemonBreak(pokemon: String, blockId: String): Boolean =
        findBlock(getToolGroupForPokemon(pokemon), blockId) != null

    /**
     * An unlisted block or an unknown tool still costs 1 stamina and gives 1 xp, the same values a
     * listed block gets when its entry omits them.
     */
    fun getStaminaCostForBlock(tool: String?, blockId: String): Int = findBlock(tool, blockId)?.stamina ?: 1
    fun getXpForBlock(tool: String?, blockId: String): Int = findBlock(tool, blockId)?.xp ?: 1

    /**
     * First match wins, so a block id listed twice in one group always uses its earlier entry.
     */
    private fun findBlock(tool: String?, blockId: String): ToolBlock? =
        toolGroups[tool]?.blocks?.firstOrNull { it.id == blockId }

    /**
     * Maps keep the order entries were read in, and species come out lowercased, so feeding this
     * output to updateFromJson rebuilds the same maps and ranges.
     */
    fun toJson(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val obj = JsonObject()

        val global = JsonObject()
        global.addProperty("searchRange", searchRange)
        global.addProperty("breakRange", breakRange)
        obj.add("global", global)

        val pokemonsObj = JsonObject()
        toolPerPokemon.forEach { (poke, data) ->
            val pokeObj = JsonObject()
            pokeObj.addProperty("tool", data.tool)
            pokeObj.addProperty("attack", data.attack)
            pokemonsObj.add(poke, pokeObj)
        }
        obj.add("pokemons", pokemonsObj)

        val toolsObj = JsonObject()
        toolGroups.forEach { (tool, group) ->
            val blocks = JsonArray()
            group.blocks.forEach { block ->
                val blockObj = JsonObject()
                blockObj.addProperty("id", block.id)
                blockObj.addProperty("level", block.level)
                blockObj.addProperty("stamina", block.stamina)
                blockObj.addProperty("xp", block.xp)
                blocks.add(blockObj)
            }
            val groupObj = JsonObject()
            groupObj.add("blocks", blocks)
            toolsObj.add(tool, groupObj)
        }
        obj.add("tools", toolsObj)
        return gson.toJson(obj)
    }

    fun updateFromJson(json: String) {
        try {
            readJson(JsonParser.parseString(json).asJsonObject)
            println("[ToolBlockConfig] Atualizado do server!")
        } catch (e: Exception) {
            clear()
            println("[ToolBlockConfig] Erro ao atualizar do JSON!")
            e.printStackTrace()
        }
    }

    // Sempre limpa antes de carregar, como os outros configs
    private fun readJson(obj: JsonObject) {
        clear()

        // Atualiza ranges globais, se existir
        obj["global"]?.asJsonObject?.let { global ->
            searchRange = global.get("searchRange")?.asInt ?: 8
            breakRange = global.get("breakRange")?.asInt ?: 2
        }

        // 'pokemons' and 'tools' must both be present, and every species needs 'tool' and 'attack'
        // strings; otherwise this throws and the caller clears everything.
        for ((pokeName, pokeData) in obj["pokemons"].asJsonObject.entrySet()) {
            val poke = pokeData.asJsonObject
            // Two keys that differ only in case land on one entry, and the later one wins.
            toolPerPokemon[pokeName.lowercase()] = PokemonToolData(poke["tool"].asString, poke["attack"].asString)
        }

        // Tool group names are kept as written, not lowercased, so a species' tool value must
        // match a group key exactly, case included.
        for ((tool, groupData) in obj["tools"].asJsonObject.entrySet()) {
            // Only 'id' is required in a block; an entry with just an id reads as level 0, stamina
            // 1, xp 1.
            val blocks = groupData.asJsonObject["blocks"].asJsonArray.map {
                val block = it.asJsonObject
                ToolBlock(
                    block["id"].asString,
                    block["level"]?.asInt ?: 0,
                    block["stamina"]?.asInt ?: 1,
                    block["xp"]?.asInt ?: 1
                )
            }
            toolGroups[tool] = ToolGroup(blocks)
        }
    }

    private fun clear() {
        toolPerPokemon.clear()
        toolGroups.clear()
    }

    // Classes para os dados
    private data class PokemonToolData(val tool: String, val attack: String)

    data class ToolGroup(val blocks: List<ToolBlock>)

    /**
     * Within this object only stamina and xp are looked up; level is carried through reading and
     * toJson.
     */
    data class ToolBlock(val id: String, val level: Int = 0, val stamina: Int = 1, val xp: Int = 1)
}
