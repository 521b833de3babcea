/*
 * Turns a Pokémon entity toward a block and sends a named animation packet to nearby players,
 * building the packet first and sending it only when the world's field_9236 flag is false.
 */
package galrovia.com.br.util

import com.cobblemon.mod.common.CobblemonNetwork
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.net.messages.client.animation.PlayPosableAnimationPacket
import net.minecraft.class_2183
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_3222

object PokemonAnimationUtil {
    /**
     * Vira o Pokémon para o bloco alvo e envia a animação aos jogadores num raio de 32 blocos.
     */
    fun playAttackAnimation(pokemon: PokemonEntity, blockPos: class_2338, animation: String) {
        val blockVec = class_243.method_24953(blockPos)
        pokemon.method_5702(class_2183.class_2184.field_9851, blockVec)
        val pkt = PlayPosableAnimationPacket(pokemon.method_5628(), setOf(animation), emptyList())

        val world = pokemon.method_37908()
        if (!world.field_9236) {
            val radius = 32.0
            // The area is a cube extending 32 in each direction from the entity, so a player 30
            // blocks away on both X and Z, about 42 blocks diagonally, still receives the packet.
            val box = class_238(
                pokemon.method_23317() - radius, pokemon.method_23318() - radius, pokemon.method_23321() - radius,
                pokemon.method_23317() + radius, pokemon.method_23318() + radius, pokemon.method_23321() + radius
            )
            // The filter accepts every entity, so every class_3222 inside the box gets the packet.
            val players = world.method_8390(class_3222::class.java, box) { true }
            for (player in players) {
                // The same packet instance goes to each player.
                CobblemonNetwork.sendPacketToPlayer(player, pkt)
            }
        }
    }
}
