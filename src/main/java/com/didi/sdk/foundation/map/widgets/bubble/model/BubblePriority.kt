/*
 * Source-only annotation marking ints that carry a bubble priority, with its allowed values as
 * companion constants.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER)
/**
 * Dropped after compilation, so only checked by tooling.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class BubblePriority {
    companion object {
        const val BUBBLE_PRIORITY_NO_STOP = 2

        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 3
    }
}
