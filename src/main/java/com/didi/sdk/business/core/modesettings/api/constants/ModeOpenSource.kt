/*
 * Source-only annotation for parameters, fields and functions, with three Int constants (0, 1, 2)
 * for the scene that opened the mode panel.
 */
package com.didi.sdk.business.core.modesettings.api.constants

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * desc: 判断 打开模式面板的场景
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {
    companion object {
        const val NORMAL = 0
        const val FAIL_DIALOG = 1
        const val OTHER = 2
    }
}
