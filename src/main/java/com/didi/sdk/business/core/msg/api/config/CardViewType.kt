/*
 * Runtime-retained annotation whose companion declares four distinct integer holder type
 * constants, 0 through 3.
 */
package com.didi.sdk.business.core.msg.api.config

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_BROADCAST = 1
        const val HOLDER_TYPE_SERVICE_NOTICE = 3
        const val HOLDER_TYPE_PIC = 2
        const val HOLDER_TYPE_TEXT = 0
    }
}
