package com.didi.flp.v3

object Utils {
    /** Path of the last ephemeris file downloaded; empty until one is. */
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
