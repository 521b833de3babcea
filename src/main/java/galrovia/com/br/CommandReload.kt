/*
 * Adds a "/cobblemonjob reload" command, gated by a permission-level check of 2, that rereads
 * every feature config from disk and confirms it to the sender.
 */
package galrovia.com.br

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561

class CommandReload {


    fun registerCommandsReload() {
        // The lambda runs each time the server builds its command dispatcher.
        CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->

            dispatcher.register(
                class_2170.method_9247("cobblemonjob")
                    .requires { source -> source.method_9259(2) }
                    .then(
                        class_2170.method_9247("reload")
                            .executes { context ->
                                reloadAllConfigs()
                                // "§a" is the Minecraft formatting code that shows the feedback in
                                // green.
                                context.source.method_45068(class_2561.method_30163("§aConfigurações do CobblemonJob recarregadas!"))
                                // Returning 1 tells Brigadier the command succeeded.
                                1
                            }
                    )
            )
        }

    }
    /**
     * Each loader is called with no path, so it reads its default file; the success message is
     * sent even if a loader logs a parse error.
     */
    fun reloadAllConfigs() {

        galrovia.com.br.collector.CollectorConfig.loadConfig()

        galrovia.com.br.blastfurnace.BlastFurnaceConfig.loadConfig()

        galrovia.com.br.crafting.CraftingTableConfig.loadConfig()

        galrovia.com.br.furnace.FurnaceConfig.loadConfig()

        galrovia.com.br.furnaceportable.FurnacePortable.loadConfig()

        galrovia.com.br.smoker.SmokerConfig.loadConfig()

        galrovia.com.br.tools.ToolBlockConfig.loadConfig()

    }

}
