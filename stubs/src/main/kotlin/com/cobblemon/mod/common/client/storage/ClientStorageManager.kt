// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.storage.ClientStorageManager: the client's
// party and its selected slot.
package com.cobblemon.mod.common.client.storage

class ClientStorageManager {
    val myParty = ClientParty()

    /** The selected party slot (the host may change it). */
    var selectedSlot: Int = 0
}
