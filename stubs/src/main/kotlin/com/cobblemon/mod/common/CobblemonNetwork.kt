// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.CobblemonNetwork: animation packets are counted
// for the host's tick summary, not drawn.
package com.cobblemon.mod.common

import com.cobblemon.mod.common.net.messages.client.animation.PlayPosableAnimationPacket
import net.minecraft.class_3222
import net.minecraft.server.HostLog

object CobblemonNetwork {
    fun sendPacketToPlayer(player: class_3222, packet: PlayPosableAnimationPacket) {
        HostLog.count("animation " + packet.animation)
    }
}
