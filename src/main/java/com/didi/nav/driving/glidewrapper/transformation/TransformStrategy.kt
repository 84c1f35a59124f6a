/*
 * A source-only annotation for fields, functions and parameters that hold strategy codes, with ten
 * codes in its companion. Because retention is SOURCE, nothing checks these values at runtime.
 */
package com.didi.nav.driving.glidewrapper.transformation

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransformStrategy {
    companion object {
        const val CENTER_INSIDE = -1
        const val CIRCLE_SHAPE = 1
        const val OPTIONAL_CENTER_INSIDE = 2
        const val OPTIONAL_CENTER_CROP = 3
        const val OPTIONAL_CIRCLE_CROP = 4
        const val NONE = 5
        const val CENTER_CROP = 6
        const val CIRCLE_CROP = 7
        const val FIT_CENTER = 8
        const val OPTIONAL_FIT_CENTER = 9
    }
}
