// Stand-in for Cobblemon 1.6 com.cobblemon.mod.common.api.Priority: subscription order, highest first.
package com.cobblemon.mod.common.api

enum class Priority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
