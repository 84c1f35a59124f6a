/*
 * Hands a non-null intercept model to the car-status intercept with a face-verification callback
 * attached. A passing result is reported to the serving cache, and a failing one finishes the
 * given activity.
 */
package com.peltelin.driver.order_serving.carpool

import android.app.Activity
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParams
import com.peltelin.driver.order_serving.serving.ordercache.ServingCacheUtil

class ServingInterceptUtil {

    companion object {

        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?){
            // A null model returns early, so nothing is logged or intercepted.
            model?:return
            LogApi.getLogger().info(TAG, "enter serving intercept, type = ${model.type}")
            val interceptParams = InterceptParams.Builder().apply {
                setFaceVerifyResultCallback(object : IDiFaceVerifyResultCallback {
                    override fun onResult(result: Boolean) {
                        LogApi.getLogger().info(TAG, "serving intercept-face result：$result")
                        // Only a true result reaches the serving cache; false closes the activity
                        // and does not retry.
                        if (result){
                            //人脸认证通过
                            ServingCacheUtil.getInstance().onFaceVerifySuccess()
                        }else{
                            //人脸认证失败，关闭页面
                            context.finish()
                        }
                    }
                })
            }.build(model)
            // The callback is set before build, so the params passed here already carry it into
            // the intercept.
            CarStatusApi.getInstance().intercept(interceptParams)
        }
    }
}
