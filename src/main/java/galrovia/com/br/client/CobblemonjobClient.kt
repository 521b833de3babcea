/*
 * Client entry point. It draws the stamina HUD on every HUD render, then registers the client-side
 * packet handlers for stamina, tools, the furnace variants, crafting and the collector. It binds
 * the portable crafting and portable furnace screen handler types to the screens that display
 * them, and it ends by calling OrientationAllocator.registerAllPokemonButtons. The handler
 * registrations let incoming server payloads, such as the blast furnace config sync, be handled on
 * the client.
 */
package galrovia.com.br.client

import galrovia.com.br.client.crafting.PortableCraftingScreen
import galrovia.com.br.client.furnace.PortableFurnaceScreen
import galrovia.com.br.client.gui.party.StaminaPartyHud
import galrovia.com.br.client.network.NetworkBlastFurnaceClient
import galrovia.com.br.client.network.NetworkCollectorClient
import galrovia.com.br.client.network.NetworkCraftingTableClient
import galrovia.com.br.client.network.NetworkFurnaceClient
import galrovia.com.br.client.network.NetworkFurnacePortableClient
import galrovia.com.br.client.network.NetworkSmokerClient
import galrovia.com.br.client.network.NetworkToolsClient
import galrovia.com.br.crafting.portable.PORTABLE_CRAFTING_SCREEN_HANDLER
import galrovia.com.br.furnaceportable.inventory.PORTABLE_FURNACE_SCREEN_HANDLER
import galrovia.com.br.util.OrientationAllocator
import galrovia.com.br.util.stamina.network.StatsNetworkStaminaClient

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_3929

/**
 * Marks the class for the client environment only, so it must not be referenced from server code.
 */
@Environment(EnvType.CLIENT)
class CobblemonjobClient : ClientModInitializer {

    override fun onInitializeClient() {
        // Adiciona o HUD de stamina
        HudRenderCallback.EVENT.register { context, renderTickCounter ->
            StaminaPartyHud.render(context, renderTickCounter)
        }

        StatsNetworkStaminaClient.registerClient()

        NetworkToolsClient.registerClientHandlers()

        NetworkFurnacePortableClient.registerClientHandlers()
        NetworkSmokerClient.registerClientHandlers()
        NetworkFurnaceClient.registerClientHandlers()
        NetworkBlastFurnaceClient.registerClientHandlers()
        NetworkCraftingTableClient.registerClientHandlers()
        NetworkCollectorClient.registerClientHandlers()

        // Binds this handler type to a factory that builds PortableCraftingScreen from the
        // handler, player inventory and title.
        class_3929.method_17542(PORTABLE_CRAFTING_SCREEN_HANDLER) { handler, inventory, title ->
            PortableCraftingScreen(handler, inventory, title)
        }
        // Binds the portable furnace handler type to PortableFurnaceScreen in the same way.
        class_3929.method_17542(PORTABLE_FURNACE_SCREEN_HANDLER) { handler, inventory, title ->
            PortableFurnaceScreen(handler, inventory, title)
        }

        OrientationAllocator.registerAllPokemonButtons()

    }
}
