// Stand-in for Minecraft 1.21.1 net.minecraft.class_3218 (ServerWorld), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.HostLog;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /**
     * Host: one world tick. Furnace-type block entities tick first, then every entity that is not a player
     * (mobs: goals, then one navigation step; item entities: pickup delay); removed entities are dropped last.
     * Players are ticked by the server after this.
     */
    public void tick() {
        for (class_2338 pos : new ArrayList<>(blockEntities.keySet())) {
            class_2609 blockEntity = blockEntities.get(pos);
            if (blockEntity != null) class_2609.tick(this, pos, method_8320(pos), blockEntity);
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481() && !(entity instanceof class_1657)) entity.tick();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** iterateEntities: the entities not removed, as a copy (goals may spawn or remove while iterating) */
    public Iterable<class_1297> method_27909() {
        List<class_1297> alive = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entity.method_31481()) alive.add(entity);
        }
        return alive;
    }

    /** spawnParticles: counted for the tick summary; returns how many players are near enough to see them */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        HostLog.count("particle " + class_2398.idOf(particle));
        int seen = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_5649(x, y, z) < 32.0 * 32.0) seen++;
        }
        return seen;
    }

    /** getPlayers */
    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !player.method_31481()) players.add(player);
        }
        return players;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }
}
