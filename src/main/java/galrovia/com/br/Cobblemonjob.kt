/*
 * Sets the mod up at server startup: it registers network handlers, Pokémon status and stamina
 * tickers, screen handlers and chat commands, then loads each feature's JSON config from
 * config/cobblemonjob. Commands are only hooked to a registration callback here, so they run
 * later, after the configs below are already loaded. Last, it hooks the end of every server tick
 * to advance each active portable furnace handler, so smelting goes on without any player input.
 */
package galrovia.com.br

import galrovia.com.br.blastfurnace.CommandBlastFurnace
import galrovia.com.br.blastfurnace.network.NetworkBlastFurnace
import galrovia.com.br.collector.CommandsCollect
import galrovia.com.br.collector.network.NetworkCollector
import galrovia.com.br.crafting.CommandCraftingTable
import galrovia.com.br.crafting.network.NetworkCraftingTable
import galrovia.com.br.crafting.portable.registerScreenHandlersCraft
import galrovia.com.br.furnace.CommandFurnace
import galrovia.com.br.furnace.network.NetworkFurnace
import galrovia.com.br.furnaceportable.CommandFurnacePortable
import galrovia.com.br.furnaceportable.inventory.PortableFurnaceHandlerManager
import galrovia.com.br.furnaceportable.inventory.registerScreenHandlersFurnace
import galrovia.com.br.furnaceportable.network.NetworkFurnacePortable
import galrovia.com.br.smoker.CommandSmoker
import galrovia.com.br.smoker.network.NetworkSmoker
import galrovia.com.br.tools.Commandstools
import galrovia.com.br.tools.network.NetworkTools
import galrovia.com.br.util.stamina.CommandStamina
import galrovia.com.br.util.stamina.PartyStaminaTicker
import galrovia.com.br.util.stamina.PokemonStatusEvents
import galrovia.com.br.util.stamina.network.StatsNetWorkStamina

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents

class Cobblemonjob : ModInitializer {
	override fun onInitialize() {


		StatsNetWorkStamina.registerServer()

		NetworkTools.register()

		NetworkFurnacePortable.register()

		NetworkSmoker.register()

		NetworkFurnace.register()

		NetworkBlastFurnace.register()

		NetworkCraftingTable.register()

		NetworkCollector.register()

		PokemonStatusEvents.register()

		PartyStaminaTicker.register()

		registerScreenHandlersCraft()

		registerScreenHandlersFurnace()

		// CommandReload only adds a callback to CommandRegistrationCallback.EVENT, so the command
		// tree is built when the server fires that event, not during this call.
		CommandReload().registerCommandsReload()

		CommandsCollect().registerCommands()

		CommandFurnace().registerCommands()

		CommandSmoker().registerCommands()

		CommandBlastFurnace().registerCommands()

		CommandCraftingTable().registerCommands()

		Commandstools().registerCommands()

		CommandStamina().registerCommands()

		CommandFurnacePortable().registerCommands()

		// The reload command calls these same loaders with no argument, so it rereads each
		// loader's default path; for the blast furnace that default is the same file passed here.
		galrovia.com.br.tools.ToolBlockConfig.loadConfig("config/cobblemonjob/tools.json")

		galrovia.com.br.collector.CollectorConfig.loadConfig("config/cobblemonjob/collector.json")

		galrovia.com.br.furnace.FurnaceConfig.loadConfig("config/cobblemonjob/furnace.json")

		galrovia.com.br.smoker.SmokerConfig.loadConfig("config/cobblemonjob/smoker.json")

		galrovia.com.br.blastfurnace.BlastFurnaceConfig.loadConfig("config/cobblemonjob/blastfurnace.json")

		galrovia.com.br.crafting.CraftingTableConfig.loadConfig("config/cobblemonjob/craftingtable.json")

		galrovia.com.br.furnaceportable.FurnacePortable.loadConfig("config/cobblemonjob/furnacePortable.json")




		// This line prints even when a file fails to parse, because BlastFurnaceConfig catches its
		// own errors and startup goes on.
		println("[Cobblemonjob] Configurações carregadas!")

		// Portable furnaces keep smelting every server tick, even with the screen closed
		ServerTickEvents.END_SERVER_TICK.register {
			for (handler in PortableFurnaceHandlerManager.getActiveHandlers()) {
				// Each handler ticks with the world taken from its own player, not one shared
				// world.
				val world = handler.player.method_37908()
				handler.tick(world)
			}
		}

	}
}
