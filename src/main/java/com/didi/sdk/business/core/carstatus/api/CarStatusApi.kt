package com.didi.sdk.business.core.carstatus.api

import android.app.AlertDialog
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParams
import com.peltelin.face.FaceVerification

/**
 * Shows a car-status intercept over the page in front. A face-verify intercept starts face
 * verification of the signed-in driver from its button and reports the result.
 */
class CarStatusApi private constructor() {
    fun intercept(params: InterceptParams) {
        val activity = ActivityProvider.getInstance().currentActivity ?: return
        val model = params.model
        AlertDialog.Builder(activity).setTitle(model.title).setMessage(model.content).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (model.type == InterceptModel.TYPE_FACE_VERIFY) {
                    FaceVerification.verify(activity, DriverInfoService.getInstance().pid()) { params.faceVerifyResultCallback?.onResult(it) }
                }
            }
            .show()
    }

    companion object {
        private val instance = CarStatusApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
