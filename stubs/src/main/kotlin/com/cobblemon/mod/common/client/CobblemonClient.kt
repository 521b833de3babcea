// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.client.CobblemonClient: the client's party storage;
// no battle is ever running.
package com.cobblemon.mod.common.client

import com.cobblemon.mod.common.client.storage.ClientStorageManager

object CobblemonClient {
    @JvmField
    val storage = ClientStorageManager()

    /** The running battle; the host never starts one. */
    @JvmField
    var battle: Any? = null
}
