// Stand-in for Minecraft 1.21.1 net.minecraft.class_3222 (ServerPlayerEntity), intermediary names; plain behaviour for the example host.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final int opLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name, int opLevel) {
        super(world, name);
        this.opLevel = opLevel;
    }

    /** The server ticks each player once per tick (mixin target). */
    @Override
    public void tick() {
        super.tick();
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Host: the player's permission level. */
    public int getOpLevel() {
        return opLevel;
    }
}
