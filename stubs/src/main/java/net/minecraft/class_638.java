// Stand-in for Minecraft 1.21.1 net.minecraft.class_638 (ClientWorld), intermediary names; plain behaviour for the example host.
// The client's view of the one server world: its entities are the server world's.
package net.minecraft;

import net.minecraft.server.HostLog;

public class class_638 extends class_1937 {
    private final class_3218 server;

    public class_638(class_3218 server) {
        super(true);
        this.server = server;
    }

    /** getEntities */
    public Iterable<class_1297> method_18112() {
        return server.method_27909();
    }

    /** addParticle: counted for the tick summary */
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        HostLog.count("client particle " + class_2398.idOf(particle));
    }
}
