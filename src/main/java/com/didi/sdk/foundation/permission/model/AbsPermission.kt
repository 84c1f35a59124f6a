/*
 * Base for permission checkers. check calls the granted hook at once when every system permission
 * in the Permission is held. Otherwise it stores the request in PermissionDialogs and calls the
 * description hook, which by default goes straight to the system request. requestPermission
 * registers a one-shot launcher on the activity's result registry and sends the answer to the
 * granted or denied hook. Subclasses use showRequestDialog to build their explanation dialogs.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.dialog.PermissionDialogs

/**
 * A permission checker: a permission already granted goes to the granted hook; a missing one is
 * explained first (description hook), and the system request's answer goes to the granted or
 * denied hook.
 */
abstract class AbsPermission {
    fun check(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // all() on an empty array is true, so a Permission that lists no system permissions counts
        // as granted.
        if (permission.getString().all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // Set before the hook runs, so an overriding description step can read PermissionDialogs'
        // title, message and callback.
        PermissionDialogs.defaultCallback = callback
        PermissionDialogs.defaultPermission = permission
        performShowPermissionRequestDesc(activity, permission)
    }

    open fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        requestPermission(activity, permission, PermissionDialogs.defaultCallback)
    }

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // Declared before registration so the result callback can unregister the very launcher it
        // belongs to, which makes it one-shot.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The key joins request code and scene, e.g. code 3 in scene "home" registers as
        // "permission_3_home".
        launcher = activity.activityResultRegistry.register("permission_${permission.getRequestCode()}_${permission.getScene()}",
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // An empty result counts as denied, and so does any single refusal among several
            // permissions.
            if (result.isNotEmpty() && result.values.all { it }) handlePermissionGranted(activity, callback, permission)
            else handlePermissionDenied(activity, callback, permission)
        }
        launcher.launch(permission.getString())
    }

    fun showRequestDialog(activity: FragmentActivity, title: String?, message: String?, negativeText: String,
                          positiveText: String = activity.getString(android.R.string.ok), positiveAction: () -> Unit = {},
                          negativeAction: () -> Unit = {}) {
        // Not cancelable, so back presses and outside touches leave it open; the user closes it
        // through one of the two buttons.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setNegativeButton(negativeText) { _, _ -> negativeAction() }
            .setPositiveButton(positiveText) { _, _ -> positiveAction() }
            .show()
    }
}
