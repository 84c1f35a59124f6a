/*
 * Provides the write-external-storage permission for two scenes, saving an image and scanning a QR
 * code, through one lazily created shared instance. Each scene getter builds a Permission
 * descriptor that names this class as its checker. The description step shows a dialog whose
 * positive button requests the permission and whose negative button takes the denied path. Grant
 * and denial both report to PermissionTracker before the caller's callback, if any, is invoked.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.dialog.PermissionDialogs
import com.didi.sdk.foundation.permission.getString

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {
    
    companion object {
        /**
         * Scene codes returned by getScene; the two descriptors differ only in this value and in
         * checkOnPageStarted.
         */
        const val SCENE_SAVE_IMAGE: kotlin.Int = 0
        const val SCENE_SCAN_QR_CODE: kotlin.Int = 1
        /**
         * Built on the first call to get; kotlin.lazy uses synchronized initialization by default,
         * so concurrent first calls still share one instance.
         */
        private val instance: SdCardPermission by kotlin.lazy { SdCardPermission() }

        @kotlin.jvm.JvmStatic
        fun get(): SdCardPermission = instance
    }
    
    /**
     * A new anonymous object is created on every call, so two calls return distinct objects
     * holding equal values.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java
            
            override fun getDesc(): kotlin.String = "存储"
            
            override fun getString(): kotlin.Array<kotlin.String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            
            // Reports false here but true for the QR scan descriptor.
            override fun checkOnPageStarted(): kotlin.Boolean = false
            
            override fun isCompulsive(): kotlin.Boolean = false
            
            override fun getScene(): kotlin.Int = SCENE_SAVE_IMAGE
            
            // Both descriptors use request code 5, so that code alone does not tell the two scenes
            // apart.
            override fun getRequestCode(): kotlin.Int = 5
            
        }
    
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java
            
            override fun getDesc(): kotlin.String = "存储"
            
            override fun getString(): kotlin.Array<kotlin.String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            
            override fun checkOnPageStarted(): kotlin.Boolean = true
            
            override fun isCompulsive(): kotlin.Boolean = false
            
            override fun getScene(): kotlin.Int = SCENE_SCAN_QR_CODE
            
            override fun getRequestCode(): kotlin.Int = 5
            
        }
    
    /**
     * This method receives no callback, so both dialog actions pass
     * PermissionDialogs.defaultCallback instead.
     */
    override fun performShowPermissionRequestDesc(@org.jetbrains.annotations.NotNull activity: FragmentActivity, @org.jetbrains.annotations.NotNull permission: PermissionServiceProvider.Permission) {
        showRequestDialog(activity, PermissionDialogs.title, PermissionDialogs.message, getString(R.string.not_open),
                positiveText = getString(R.string.go_open),
                positiveAction = { requestPermission(activity, permission, PermissionDialogs.defaultCallback) },
                negativeAction = { handlePermissionDenied(activity, PermissionDialogs.defaultCallback, permission) })
    }
    
    override fun handlePermissionDenied(@org.jetbrains.annotations.NotNull activity: FragmentActivity, @org.jetbrains.annotations.Nullable callback: PermissionServiceProvider.RequestCallback?, @org.jetbrains.annotations.NotNull permission: PermissionServiceProvider.Permission) {
        // Tracking runs even when callback is null; a null callback only skips the notification.
        PermissionTracker.get().trackDenied(4, permission)
        callback?.deniedCallback(permission)
    }
    
    override fun handlePermissionGranted(@org.jetbrains.annotations.NotNull activity: FragmentActivity, @org.jetbrains.annotations.Nullable callback: PermissionServiceProvider.RequestCallback?, @org.jetbrains.annotations.NotNull permission: PermissionServiceProvider.Permission) {
        // Mirrors the denied path with the same tracker code, tracking first and then notifying.
        PermissionTracker.get().trackGranted(4, permission)
        callback?.allowCallback(permission)
    }
    
}
