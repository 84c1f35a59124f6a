/*
 * Groups the integer row-type codes for the city list under a source-only annotation that can mark
 * parameters, fields and functions.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ItemViewType {
    /**
     * Codes must stay distinct, since each one tells row kinds apart.
     */
    companion object {
        const val AROUND_CITY = 1
        const val CITY_ITEM = 2
        const val CITY_HEADER = 3
    }
}
