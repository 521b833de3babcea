/*
 * Persists a Pokémon's stats in its persistentData under five fixed keys and reads them back into
 * a StatsData. The entity overloads unwrap entity.pokemon and delegate, so both paths use the same
 * store. initializeIfNeeded fills only missing keys and should run before getStats so reads see
 * its defaults. Campfire fields are never stored: getStats always returns campfireBuff false, with
 * campfireLevel left at 0.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon

object StatsUtil {

    // 🔥 SAVE POKEMON
    fun saveStats(pokemon: Pokemon, stats: StatsData) {
        val data = pokemon.persistentData

        data.method_10569("stats_level", stats.level)
        data.method_10569("stats_xp", stats.xp)
        data.method_10569("stats_stamina", stats.stamina)
        data.method_10569("stats_stamina_max", stats.staminaMax)
        data.method_10544("last_stamina_update", stats.lastStaminaUpdate)
    }

    // 🔥 LOAD ENTITY
    fun getStats(entity: PokemonEntity): StatsData {
        return getStats(entity.pokemon)
    }

    // 🔥 SAVE ENTITY
    fun saveStats(entity: PokemonEntity, stats: StatsData) {
        saveStats(entity.pokemon, stats)
    }

    // 🔥 LOAD POKEMON
    fun getStats(pokemon: Pokemon): StatsData {
        val data = pokemon.persistentData

        val level = data.method_10550("stats_level")
        val xp = data.method_10550("stats_xp")
        val stam = data.method_10550("stats_stamina")
        val stamMax = data.method_10550("stats_stamina_max")
        val last = data.method_10537("last_stamina_update")

        return StatsData(
            level = level,
            xp = xp,
            stamina = stam,
            staminaMax = stamMax,
            lastStaminaUpdate = last,
            campfireBuff = false
        )
    }

    // 🔥 INICIALIZA SE NÃO EXISTIR
    fun initializeIfNeeded(pokemon: Pokemon) {
        val data = pokemon.persistentData

        if (!data.method_10545("stats_level")) {
            data.method_10569("stats_level", 0)
        }

        if (!data.method_10545("stats_xp")) {
            data.method_10569("stats_xp", 0)
        }

        if (!data.method_10545("stats_stamina_max")) {
            // Max stamina starts at the Pokémon's max health, with a floor of 20: maxHealth 12
            // gives 20, and maxHealth 45 gives 45.
            val baseMax = pokemon.maxHealth.coerceAtLeast(20)
            data.method_10569("stats_stamina_max", baseMax)
        }

        // This runs after the max block so the default reads the max just written, which starts a
        // new Pokémon at full stamina.
        if (!data.method_10545("stats_stamina")) {
            data.method_10569("stats_stamina", data.method_10550("stats_stamina_max"))
        }

        if (!data.method_10545("last_stamina_update")) {
            // The timestamp is in wall-clock milliseconds; each key is checked on its own, so
            // existing values are never overwritten.
            data.method_10544("last_stamina_update", System.currentTimeMillis())
        }
    }

    fun initializeIfNeeded(entity: PokemonEntity) {
        initializeIfNeeded(entity.pokemon)
    }
}
