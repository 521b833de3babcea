/*
 * Every 100 server ticks, regenerates stamina for each non-null party Pokémon of every player in
 * method_14571(). Pokémon flagged is_active_in_world in persistent data are skipped. The gain is
 * larger when countNearbyPlayersAtCampfire finds a campfire near the owner. After each remaining
 * Pokémon is handled, its stats are sent to the owner through StatsNetWorkStamina.
 */
package galrovia.com.br.util.stamina

import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.util.party
import galrovia.com.br.util.stamina.network.StatsNetWorkStamina
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_3222
import net.minecraft.class_3922
import net.minecraft.server.MinecraftServer

object PartyStaminaTicker {
    /**
     * One counter is shared by all players, so every party regenerates on the same tick rather
     * than on a per-player schedule.
     */
    private var tickCounter = 0

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { server ->
            tickCounter++
            if (tickCounter >= 100) {  // 100 ticks = 5 segundos
                tickCounter = 0
                regeneratePartyStaminaForAllPlayers(server)
            }
        }
    }

    private fun regeneratePartyStaminaForAllPlayers(server: MinecraftServer) {
        for (player in server.method_3760().method_14571()) {
            val party = player.party()
            for (pokemon in party) {
                if (pokemon == null) continue

                regeneratePassiveStamina(pokemon, player)
            }
        }
    }

    private fun regeneratePassiveStamina(pokemon: Pokemon, player: class_3222) {
        val isActive = pokemon.persistentData.method_10577("is_active_in_world")
        if (isActive) return

        val stats = StatsUtil.getStats(pokemon)

        // Ajustando buff de fogueira conforme a quantidade de jogadores
        val playersNearCampfire = countNearbyPlayersAtCampfire(player)
        val hasCampfireBuff = playersNearCampfire >= 1

        if (stats.stamina < stats.staminaMax) {
            // The base gain rises by one for every two work levels because of integer division:
            // level 7 gives 5 + 3 = 8.
            var regenAmount = 5 + (stats.level / 2)

            // Ajustar buff baseado na quantidade de jogadores ao redor da fogueira
            if (hasCampfireBuff) {
                val bonusPerMille = when (playersNearCampfire) {
                    1 -> 110
                    2 -> 120
                    3 -> 130
                    4 -> 140
                    else -> 200
                }
                // Per-mille scaling truncates: a gain of 8 with two players becomes 8 * 1120 /
                // 1000 = 8, while 20 with five or more players becomes 20 * 1200 / 1000 = 24.
                regenAmount = regenAmount * (1000 + bonusPerMille) / 1000
            }

            stats.stamina = (stats.stamina + regenAmount).coerceAtMost(stats.staminaMax)
            StatsUtil.saveStats(pokemon, stats)
        }

        // The sync goes out even when stamina was already full, and the count is clamped to 0..5
        // to match the range of the bonus table.
        StatsNetWorkStamina.syncStats(pokemon, stats, player, hasCampfireBuff, playersNearCampfire.coerceIn(0, 5))
    }

    private fun countNearbyPlayersAtCampfire(player: class_3222, radius: Int = 6): Int {
        val world = player.method_51469()
        val playerPos = player.method_24515()
        var hasCampfire = false

        // Verifica se há uma fogueira acesa nas proximidades
        for (pos in class_2338.method_10097(playerPos.method_10069(-radius, -5, -radius), playerPos.method_10069(radius, 5, radius))) {
            val blockState = world.method_8320(pos)
            if ((blockState.method_26204() == class_2246.field_17350 || blockState.method_26204() == class_2246.field_23860) &&
                blockState.method_11654(class_3922.field_17352)) {
                hasCampfire = true
                break
            }
        }

        if (!hasCampfire) return 0

        // Conta quantos jogadores estão dentro do raio
        return world.method_8503().method_3760().method_14571().count {
            it.method_51469() == world && it.method_24515().method_19771(playerPos, radius.toDouble())
        }
    }
}
