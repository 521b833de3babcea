// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.Priority: subscription order.
package com.cobblemon.mod.common.api

enum class Priority {
    NORMAL
}
