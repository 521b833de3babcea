package galrovia.com.br.util

import com.cobblemon.mod.common.api.Priority
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent
import com.cobblemon.mod.common.client.gui.interact.wheel.Orientation
import galrovia.com.br.client.gui.registerBlastFurnaceButton
import galrovia.com.br.client.gui.registerCollectorButtons
import galrovia.com.br.client.gui.registerCraftingButton
import galrovia.com.br.client.gui.registerFurnaceButton
import galrovia.com.br.client.gui.registerFurnacePortableButton
import galrovia.com.br.client.gui.registerSmokerButton
import galrovia.com.br.client.gui.registerWorkButtons
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object OrientationAllocator {
    // Todas as orientações suportadas
    private val orientations = listOf(
        Orientation.BOTTOM_LEFT,
        Orientation.BOTTOM_RIGHT,
        Orientation.TOP_LEFT,
        Orientation.TOP_RIGHT
    )

    // Armazena orientações usadas por contexto
    private val usedOrientationsByContext: MutableMap<Any, MutableSet<Orientation>> = mutableMapOf()
    /**
     * Only one context is current at a time; beginning another replaces it without ending the
     * previous one.
     */
    private var currentContext: Any? = null

    /**
     * Inicia um novo "contexto" de alocação (ex: NPC, jogador ou qualquer outro objeto).
     */
    fun beginContext(contextId: Any) {
        currentContext = contextId
        // getOrPut keeps an existing set, so beginning the same context again does not free its
        // orientations.
        usedOrientationsByContext.getOrPut(contextId) { mutableSetOf() }
    }

    /**
     * Finaliza o contexto informado, liberando as orientações para reutilização.
     */
    fun endContext(contextId: Any) {
        usedOrientationsByContext.remove(contextId)
        // The current context is cleared only when it is the one being ended; ending another
        // context leaves it active.
        if (currentContext == contextId) {
            currentContext = null
        }
    }

    /**
     * Retorna a próxima orientação disponível para o contexto atual.
     * Se todas estiverem usadas, retorna BOTTOM_LEFT.
     */
    fun next(): Orientation {
        // Calling next() outside a beginContext/endContext pair throws.
        val context = currentContext ?: throw IllegalStateException("Contexto não iniciado!")
        val used = usedOrientationsByContext[context] ?: mutableSetOf()
        // Orientations are handed out as BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT; a fifth
        // call returns BOTTOM_LEFT again.
        val orientation = orientations.firstOrNull { it !in used } ?: Orientation.BOTTOM_LEFT
        used += orientation
        // Stores the set back so a context removed in between gets an entry again.
        usedOrientationsByContext[context] = used
        return orientation
    }

    /**
     * Registra todos os botões de interação do Pokémon, sempre na mesma ordem.
     */
    fun registerAllPokemonButtons() {
        CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.subscribe(Priority.NORMAL) { event ->
            beginContext(event.pokemonID)

            // The order of this list decides which button gets which orientation.
            val buttonRegistrars: List<(PokemonInteractionGUICreationEvent) -> Unit> = listOf(
                ::registerWorkButtons,
                ::registerBlastFurnaceButton,
                ::registerFurnaceButton,
                ::registerCollectorButtons,
                ::registerCraftingButton,
                ::registerFurnacePortableButton,
                ::registerSmokerButton
                // Adicione novos botões aqui
            )

            for (registrar in buttonRegistrars) {
                registrar(event)
            }

            // Ending here frees all four orientations before the next interaction with this
            // Pokémon.
            endContext(event.pokemonID)
        }
    }
}
