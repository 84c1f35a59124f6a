/*
 * Checks that ActivityLauncher brings an activity result back to the lambda passed to
 * startActivity, through a headless ResultFragment added to the host activity. Robolectric records
 * the started intent and feeds a result back to it. The test expects a second launcher on the same
 * activity to reuse that fragment rather than add one, and expects the callback to run once with
 * the result code and the returned extra.
 */
package com.kf.universal.base.router

import android.app.Activity
import android.content.Intent
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {
    @Test fun resultReachesTheCallerOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val results = mutableListOf<Pair<Int, String?>>()
        val launcher = ActivityLauncher.of(activity)
        // Only the result code and the city extra are recorded, and data may be null, hence the
        // safe call.
        launcher.startActivity(MainActivity::class.java) { code, data -> results += code to data?.getStringExtra("city") }
        // a second launcher finds the same headless fragment
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ResultFragment })
        ActivityLauncher.of(activity)
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ResultFragment })

        // Robolectric keeps the intent started for a result, so the test can check its target and
        // answer it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MainActivity::class.java.name, started.intent.component?.className)
        // receiveResult answers the matching request; the result goes through ResultFragment to
        // the lambda.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("city", "Beijing"))
        // A single entry shows the lambda ran exactly once, with RESULT_OK and the extra.
        assertEquals(listOf(Activity.RESULT_OK to "Beijing"), results)
    }
}
