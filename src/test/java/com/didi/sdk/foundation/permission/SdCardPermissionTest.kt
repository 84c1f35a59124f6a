/*
 * Walks the permission service through the storage permission used for a QR scan. While the
 * permission is not granted, each request first shows an explanation dialog, and only its positive
 * button goes on to ask the system. The explain helper makes one request, checks the dialog title,
 * presses a button and idles the main looper so the callback has run. Callbacks record allow or
 * denied with the permission's scene: 1 for the QR scan, 0 for the H5 photo.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SdCardPermissionTest {
    /** A missing storage permission is explained first; declined, allowed, or already granted. */
    @Test fun storagePermission() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scan = SdCardPermission.get().getOnScanQrCode()
        val seen = mutableListOf<String>()
        val cb = object : PermissionServiceProvider.RequestCallback {
            override fun allowCallback(p: PermissionServiceProvider.Permission) { seen += "allow ${p.getScene()}" }
            override fun deniedCallback(p: PermissionServiceProvider.Permission) { seen += "denied ${p.getScene()}" }
        }
        fun explain(button: Int) {
            PermissionServiceProvider.getInstance().request(home, scan, cb)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("存储 permission", shadowOf(dialog).title)
            dialog.getButton(button).performClick()
            ShadowLooper.idleMainLooper()
        }
        explain(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(listOf("denied 1"), seen)
        // Declining in the dialog reports denial, and no system permission request is made at all.
        assertNull(shadowOf(home).lastRequestedPermission)

        explain(AlertDialog.BUTTON_POSITIVE)
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The test feeds the system's grant back itself with the recorded request code; only then
        // is allow reported.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("allow 1", seen.last())

        // granted already: no explanation, allowed at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Clearing the shadow's dialog record lets the null check below show that no new
        // explanation dialog appeared.
        ShadowAlertDialog.reset()
        PermissionServiceProvider.getInstance().request(home, SdCardPermission.get().getOnH5TakePic(), cb)
        assertEquals("allow 0", seen.last())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
