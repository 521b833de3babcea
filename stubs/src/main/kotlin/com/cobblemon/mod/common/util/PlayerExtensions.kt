// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.util.party (PlayerExtensions.kt): a server player's
// party store, one per player object.
package com.cobblemon.mod.common.util

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore
import net.minecraft.class_3222
import java.util.WeakHashMap

private val parties = WeakHashMap<class_3222, PlayerPartyStore>()

fun class_3222.party(): PlayerPartyStore = synchronized(parties) {
    parties.getOrPut(this) { PlayerPartyStore(this) }
}
