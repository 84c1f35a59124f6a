/*
 * Source-only marker annotation for small-window sub-state ints, whose allowed values are the
 * companion constants: -1 for no state, then 0 and 1.
 */
package com.didi.sdk.business.core.assistantwindow.substate

/**
 * 小窗子状态
 * */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SubStateDef {
    companion object {
        /**
         * 无状态
         * */
        const val NONE = -1

        const val ORDER_BOOM_COMING = 0

        const val ORDER_BOOMING = 1
    }
}
