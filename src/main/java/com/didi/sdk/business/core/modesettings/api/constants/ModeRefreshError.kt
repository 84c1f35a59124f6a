/*
 * Source-only annotation whose companion holds Int error codes for a failed mode refresh, plus a
 * converter from code to a user-facing Chinese message.
 */
package com.didi.sdk.business.core.modesettings.api.constants

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * desc: 刷新模式失败的原因。扩展时向后扩展
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {
    companion object {
        const val NO_LOCATION = 1
        const val HTTP_ERROR = 2
        const val BIZ_ERROR = 3

        /**
         * Any code other than 1, 2 or 3 (including 0 or negatives) falls through to the generic
         * fallback message.
         */
        fun convertToMsg(errno: Int): String {
            when (errno) {
                NO_LOCATION -> return "未获取到定位信息"
                HTTP_ERROR -> return "网络请求异常"
                BIZ_ERROR -> return "业务接口异常"
                else -> return "其他异常"
            }
        }
    }
}
