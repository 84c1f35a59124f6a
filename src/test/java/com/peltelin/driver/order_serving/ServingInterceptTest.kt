/*
 * Checks ServingInterceptUtil.doIntercept for the face-verification intercept. A null model shows
 * no dialog; a face model shows a titled dialog whose confirm button runs a face check against
 * FaceVerification.enrolled. The confirm helper sets the logged-in pid before each intercept, so
 * the pid decides the outcome. An enrolled driver gets faceVerifiedAt stamped in ServingCacheUtil
 * and the page stays open, while any other pid finishes the page.
 */
package com.peltelin.driver.order_serving

import android.app.AlertDialog
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.MainActivity
import com.peltelin.driver.order_serving.carpool.ServingInterceptUtil
import com.peltelin.driver.order_serving.serving.ordercache.ServingCacheUtil
import com.peltelin.face.FaceVerification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ServingInterceptTest {
    /** The intercept's face check passes for an enrolled driver; a failed one closes the page. */
    @Test fun faceVerifyIntercept() {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ServingInterceptUtil.doIntercept(page, null)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val model = InterceptModel(InterceptModel.TYPE_FACE_VERIFY, "Face check", "Verify your face to go on serving")
        // Sets the pid first, because the face check is expected to read the current login when
        // confirm is pressed.
        fun confirm(pid: String) {
            DriverInfoService.getInstance().setLoginInfo(pid, null, null, null)
            ServingInterceptUtil.doIntercept(page, model)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Face check", shadowOf(dialog).title)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Runs whatever the click posted to the main looper before the caller asserts on the
            // outcome.
            ShadowLooper.idleMainLooper()
        }
        FaceVerification.enrolled += "p1"
        confirm("p1")
        // A positive faceVerifiedAt marks the passed check.
        assertTrue(ServingCacheUtil.getInstance().faceVerifiedAt > 0)
        assertFalse(page.isFinishing)
        // p2 is not in enrolled, so the same confirm ends by finishing the page.
        confirm("p2")
        assertTrue(page.isFinishing)
    }
}
