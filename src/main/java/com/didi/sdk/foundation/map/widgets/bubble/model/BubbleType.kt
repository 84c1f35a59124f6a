/*
 * Source-only annotation constraining ints to the custom bubble type constants below.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 自定义气泡类型
 */

@MustBeDocumented
@Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
annotation class BubbleType {
    companion object {
        /**
         * Values differ from BubblePriority's same-named constants, so the two aren't
         * interchangeable.
         */
        const val BUBBLE_TYPE_NO_STOP = 1

        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
