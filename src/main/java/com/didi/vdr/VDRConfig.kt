package com.didi.vdr

object VDRConfig {
    /** Whether the engine runs its reduced (minimum) system. */
    @JvmField
    var isMinSystem: Boolean = false
}
