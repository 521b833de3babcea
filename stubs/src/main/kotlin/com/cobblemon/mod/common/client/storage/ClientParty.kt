// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.storage.ClientParty: six slots as the client
// sees them, iterated slot by slot (empty slots are null).
package com.cobblemon.mod.common.client.storage

import com.cobblemon.mod.common.pokemon.Pokemon

class ClientParty : Iterable<Pokemon?> {
    /** Host: fill or empty a slot with slots[index] = pokemon. */
    val slots: MutableList<Pokemon?> = MutableList(6) { null }

    override fun iterator(): Iterator<Pokemon?> = slots.toList().iterator()

    operator fun get(index: Int): Pokemon? = slots.getOrNull(index)
}
