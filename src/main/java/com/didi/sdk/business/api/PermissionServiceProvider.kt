package com.didi.sdk.business.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.permission.model.AbsPermission

/** The permission service: asks for a permission through the checker the permission names. */
class PermissionServiceProvider private constructor() {
    interface Permission {
        /** The checker (an AbsPermission with a static get()) that handles this permission. */
        fun getCheckerClz(): Class<*>
        fun getDesc(): String
        fun getString(): Array<String>
        fun checkOnPageStarted(): Boolean
        fun isCompulsive(): Boolean
        fun getScene(): Int
        fun getRequestCode(): Int
    }

    interface RequestCallback {
        fun allowCallback(p: Permission)
        fun deniedCallback(p: Permission)
    }

    /** The storage permission for its two scenes. */
    interface SdCardPermission {
        fun getOnH5TakePic(): Permission
        fun getOnScanQrCode(): Permission
    }

    fun request(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        (permission.getCheckerClz().getMethod("get").invoke(null) as AbsPermission).check(activity, permission, callback)
    }

    companion object {
        private val instance = PermissionServiceProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
