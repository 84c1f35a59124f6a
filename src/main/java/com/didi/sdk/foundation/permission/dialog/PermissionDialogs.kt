package com.didi.sdk.foundation.permission.dialog

import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R

/** The request being explained: the permission framework sets it before a checker's description hook runs. */
object PermissionDialogs {
    var defaultCallback: PermissionServiceProvider.RequestCallback? = null
    lateinit var defaultPermission: PermissionServiceProvider.Permission

    private fun text(id: Int) = ApplicationHolder.getInstance().getApplication().getString(id, defaultPermission.getDesc())

    val title: String get() = text(R.string.permission_request_title)
    val message: String get() = text(R.string.permission_request_message)
}
