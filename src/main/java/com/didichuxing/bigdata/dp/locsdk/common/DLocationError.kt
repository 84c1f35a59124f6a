/*
 * Sealed base for location errors: each records a code, message and epoch-millisecond time,
 * defaulting to -1, blank text and construction time.
 */
package com.didichuxing.bigdata.dp.locsdk.common

sealed class DLocationError {

    val errorCode: Int
    val errorMessage: String
    val errorTimeMs: Long

    constructor(
        errorCode: Int = -1,
        errorMessage: String = "",
        errorTimeMs: Long = System.currentTimeMillis()
    ) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.errorTimeMs = errorTimeMs
    }
}
