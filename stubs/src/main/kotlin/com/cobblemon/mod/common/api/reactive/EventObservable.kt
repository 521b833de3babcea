// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.reactive.EventObservable: handlers run in
// priority order (subscription order within a priority) for every posted event.
package com.cobblemon.mod.common.api.reactive

import com.cobblemon.mod.common.api.Priority

class EventObservable<T> {
    private val handlers = mutableListOf<Pair<Priority, (T) -> Unit>>()

    fun subscribe(priority: Priority = Priority.NORMAL, handler: (T) -> Unit) {
        val index = handlers.indexOfFirst { it.first.ordinal > priority.ordinal }
        handlers.add(if (index < 0) handlers.size else index, priority to handler)
    }

    /** Host: runs every handler with the event. */
    fun post(event: T) {
        for ((_, handler) in handlers.toList()) handler(event)
    }
}
