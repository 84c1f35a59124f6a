/*
 * Marks Int fields, functions and parameters that hold a toast style, with the allowed values as
 * constants in its companion; source retention means the mark is dropped after compilation.
 */
package com.didi.sdk.business.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 类的作用：Toast的样式，目前有2中样式
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class ToastStyle {

    companion object{
        const val HH = 1

        const val KF = 2
    }

}
