package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** An intercept to show and who hears the face verification it may start. */
class InterceptParams private constructor(val model: InterceptModel, val faceVerifyResultCallback: IDiFaceVerifyResultCallback?) {
    class Builder {
        private var faceCallback: IDiFaceVerifyResultCallback? = null

        fun setFaceVerifyResultCallback(callback: IDiFaceVerifyResultCallback) = apply { faceCallback = callback }

        fun build(model: InterceptModel) = InterceptParams(model, faceCallback)
    }
}
