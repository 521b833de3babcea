// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.reactive.EventObservable: handlers run in
// subscription order for every posted event.
package com.cobblemon.mod.common.api.reactive

import com.cobblemon.mod.common.api.Priority

class EventObservable<T> {
    private val handlers = mutableListOf<(T) -> Unit>()

    fun subscribe(priority: Priority = Priority.NORMAL, handler: (T) -> Unit) {
        handlers.add(handler)
    }

    /** Host: runs every handler with the event. */
    fun post(event: T) {
        for (handler in handlers.toList()) handler(event)
    }
}
