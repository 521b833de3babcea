// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.net.messages.client.animation.PlayPosableAnimationPacket.
package com.cobblemon.mod.common.net.messages.client.animation

/**
 * entityId and expressions are dropped; only animation is kept.
 */
class PlayPosableAnimationPacket(entityId: Int, val animation: Set<String>, expressions: List<String>)
