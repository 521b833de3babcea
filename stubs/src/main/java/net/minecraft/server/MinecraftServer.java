// Stand-in for Minecraft 1.21.1 net.minecraft.server.MinecraftServer: one world, the player list, the
// command dispatcher the mods register into, and the server tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 world;

    public MinecraftServer() {
        this.world = new class_3218(this);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new net.minecraft.class_7157() {}, class_2170.class_5364.field_25420);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 getWorld() {
        return world;
    }

    /** A player connects: added to the world and the player list, then JOIN runs. */
    public void join(class_3222 player) {
        playerManager.method_14571().add(player);
        world.spawnEntity(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
    }

    /** Block entities and entities of the world, then each player, then END_SERVER_TICK. */
    public void tick() {
        world.tick();
        for (class_3222 player : playerManager.method_14571()) player.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** A line typed into chat as a command (without the slash), answered as Minecraft answers it. */
    public void executeCommand(class_3222 player, String command) {
        try {
            dispatcher.execute(command, new class_2168(player, player.getOpLevel()));
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_30163("Unknown or incomplete command, see below for error"), false);
            player.method_7353(class_2561.method_30163(command + "<--[HERE]"), false);
        } catch (RuntimeException e) {
            player.method_7353(class_2561.method_30163("An unexpected error occurred trying to execute that command"), false);
        }
    }
}
