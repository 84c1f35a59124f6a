package com.didi.sdk.business.core.carstatus.api.interfaces

/**
 * Reports only pass or fail, with no failure reason.
 */
interface IDiFaceVerifyResultCallback {
    /**
     * 刷脸完成结果回调
     * @param success 成功/失败
     */
    fun onResult(success: Boolean)
}
