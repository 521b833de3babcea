package galrovia.com.br

import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.entity.pokemon.ai.goals.PokemonFollowOwnerGoal
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species
import com.cobblemon.mod.common.util.party
import example.Host
import galrovia.com.br.mixin.MobEntityAccessor
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import net.minecraft.class_1297
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_3222
import net.minecraft.server.HostLog

/**
 * The tests' one way in: the example's host (mixins applied, entrypoints called, Steve joined), with
 * what a person would see captured, and the world put back between tests.
 */
object Harness {
    val host: Host = Host.get()
    val steve: class_3222 get() = host.steve
    private val startBlocks = HashMap(host.world.blockStates)

    /** Everything printed while block runs: chat, payloads and the mod's own prints. */
    fun seen(block: () -> Unit): String {
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true, Charsets.UTF_8))
        try {
            block()
        } finally {
            System.setOut(old)
            HostLog.drainPrinted()
        }
        return out.toString(Charsets.UTF_8)
    }

    fun chat(line: String, player: class_3222 = steve): String = seen { host.chat(player, line) }

    fun tick(n: Int): String = seen { host.tick(n) }

    fun give(species: String, level: Int = 5, moves: List<String> = emptyList(), shiny: Boolean = false): Pokemon =
        host.give(steve, species, level, moves, shiny)

    fun sendout(pokemon: Pokemon, x: Double, z: Double): PokemonEntity = host.sendout(pokemon.uuid, x, 64.0, z)

    /** Another player, Alex, who has not joined. */
    fun alex(): class_3222 = class_3222(host.server, host.world, "Alex", 0)

    /** A new Pokémon of the given player's, out at x 2 z 0. */
    fun theirs(player: class_3222, species: String): PokemonEntity {
        val pokemon = Pokemon(Species(species)).also { player.party().add(it) }
        return PokemonEntity(host.world, pokemon).also { it.method_5814(2.5, 64.0, 0.5); host.world.spawnEntity(it) }
    }

    fun follows(entity: PokemonEntity): Boolean =
        (entity as MobEntityAccessor).goalSelector.method_35115().any { it.method_19058() is PokemonFollowOwnerGoal }

    fun place(x: Int, y: Int, z: Int, id: String) {
        host.world.method_8652(class_2338(x, y, z), class_2246.byId(id).method_9564(), 3)
    }

    fun blockAt(x: Int, y: Int, z: Int): String =
        host.world.method_8320(class_2338(x, y, z)).method_26204().toString()

    /** The world, Steve's party and effects as the host started them. */
    fun clean() {
        host.world.method_27909().filter { it !is class_3222 }.forEach { it.method_5650(class_1297.class_5529.field_26999) }
        val now = host.world.blockStates
        (now.keys + startBlocks.keys).forEach { pos ->
            val start = startBlocks[pos] ?: class_2246.byId("minecraft:air").method_9564()
            if (now[pos] != start) host.world.method_8652(pos, start, 3)
        }
        steve.party().toList().forEach { steve.party().remove(it) }
        CobblemonClient.storage.myParty.slots.fill(null)
        steve.method_6026().map { it.method_5579() }.forEach { steve.method_6016(it) }
        steve.method_5814(0.5, 64.0, 0.5)
        // No screen open and an empty inventory
        steve.closeHandledScreen()
        (0 until 36).forEach { steve.inventory.method_5447(it, class_1799.field_8037) }
        host.tick(1)
        HostLog.drainCounts()
        HostLog.drainPrinted()
    }
}
