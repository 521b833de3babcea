// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.net.messages.client.animation.PlayPosableAnimationPacket.
package com.cobblemon.mod.common.net.messages.client.animation

class PlayPosableAnimationPacket(val entityId: Int, val animation: Set<String>, val expressions: List<String>)
