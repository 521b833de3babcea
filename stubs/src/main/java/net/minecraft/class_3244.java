// Stand-in for Minecraft 1.21.1 net.minecraft.class_3244 (ServerPlayNetworkHandler): the connection of
// a joined player, as JOIN hands it over.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }
}
