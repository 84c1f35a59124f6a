/*
 * Gathers checks of small utilities: a height-capped scroll view, duration text, log routing,
 * bringing the app to the front, two copies of extension helpers, accessibility hiding and a
 * detector config builder. Log checks read ShadowLog through logs, which keeps only the given tags
 * and formats each entry as priority, tag and message. Expected strings therefore use the priority
 * numbers from Log. Several checks start MainActivity with Robolectric because the helpers need a
 * live activity or its view tree.
 */
package com.didi.sdk.tools

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.didi.sdk.business.view.customview.MaxHeightNestedScrollView
import com.didi.sdk.foundation.map.util.TimeUtil
import com.didi.sdk.foundation.storage.LogHelper
import com.didi.sdk.foundation.tools.AppUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper.AccessibilityConfig
import com.didi.sec.algo.DetectorConfig
import com.didi.sec.algo.NativeDetectorEngine
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.didi.sdk.foundation.tools.ExtFunctionUtil as FoundationExt
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil as KtxExt

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Entries keep the order they were logged in, and entries under other tags are dropped.
     */
    private fun logs(vararg tags: String) = ShadowLog.getLogs().filter { it.tag in tags }.map { "${it.type} ${it.tag} ${it.msg}" }

    /** The height attr caps the measured height; 0 lifts the cap. */
    @Test fun scrollViewCapsHeight() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build()
        val view = MaxHeightNestedScrollView(app, attrs).apply { addView(View(app).apply { minimumHeight = 500 }) }
        // Width is exactly 50 px and height at most 800, so without a cap the 500 px child alone
        // sets the height.
        val measure = { view.measure(MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST)); view.measuredHeight }
        // The 100px attribute caps the 500 px child at 100.
        assertEquals(100, measure())
        view.setMaxHeight(0)
        assertEquals(500, measure())
    }

    /** Minutes and the seconds left over, also past an hour; negatives count as 0. */
    @Test fun durationText() {
        // 125 s gives 2 min 5 s, 3725 s stays in minutes as 62 min 5 s, and -9 gives zeros.
        assertEquals(listOf("2 min 5 s", "62 min 5 s", "0 min 0 s"), listOf(125L, 3725L, -9L).map { TimeUtil.changeTimeToStr(it) })
    }

    /** To the business log, or to logcat only in a debug build (this one is release). */
    @Test fun storageLogRouting() {
        val e = IllegalStateException("x")
        // With false, the debug line lands under the LogService tag at INFO with the original tag
        // in its text, and the error under its own tag at ERROR.
        LogHelper.d("Store", "saved", false)
        LogHelper.e("Store", "broken", e, false)
        // With true, output goes to logcat only in debug builds, so these two calls leave no entry
        // here.
        LogHelper.d("Store", "sys", true)
        LogHelper.e("Store", "sys", e, true)
        assertEquals(listOf("${Log.INFO} LogService Store saved", "${Log.ERROR} Store broken"), logs("LogService", "Store"))
    }

    /** With no page in front each form only warns; with one, its task is moved without a warning. */
    @Test fun bringToFront() {
        // setup followed by destroy leaves no page in front for the two calls below.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        AppUtil.bringActivityToFront(app)
        AppUtil.bringAppForegroundIfNot()
        // The two calls warn by different routes: one at WARN through LogService, the other at
        // INFO under the Tools tag.
        assertEquals(listOf("${Log.WARN} LogService bringActivityToFront fail", "${Log.INFO} Tools bringActivityToFront fail"), logs("LogService", "Tools", "AppUtil"))
        ShadowLog.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process is marked cached so the app counts as in the background; with a live page
        // both calls then act without logging.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        AppUtil.bringActivityToFront()
        AppUtil.bringAppForegroundIfNot()
        assertEquals(emptyList<String>(), logs("LogService", "Tools", "AppUtil"))
    }

    /** Resource, colour, inflate and ViewModel helpers in both copies. */
    @Test fun extHelpers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        with(FoundationExt()) {
            // Resource id 0 gives an empty string instead of failing.
            assertEquals(listOf("Driver", ""), listOf(R.string.app_name.getAsString(), 0.getAsString()))
            // An unparseable or null string gives the fallback passed in.
            assertEquals(listOf(Color.RED, 7, 7), listOf("#ff0000".parseAsColor(), "bad".parseAsColor(7), null.parseAsColor(7)))
            assertTrue(R.layout.activity_main.inflate() is ViewGroup)
            // Both lookups of the PrivilegeListViewModel on the same activity return the same
            // instance.
            assertSame(getViewModel<PrivilegeListViewModel>(activity), activity.getSelfViewModel<PrivilegeListViewModel>())
        }
        with(KtxExt()) {
            assertEquals(listOf("Driver", ""), listOf(R.string.app_name.getAsString(), 0.getAsString()))
            // This copy takes no fallback and gives 0 for a bad colour.
            assertEquals(listOf(Color.RED, 0), listOf("#ff0000".parseAsColor(), "bad".parseAsColor()))
            val parent = activity.findViewById<ViewGroup>(R.id.main_container)
            // With attach set to true, inflate returns the parent it attached to, not the inflated
            // root.
            assertSame(parent, parent.inflate<ViewGroup>(R.layout.activity_main, true))
        }
    }

    /** A listed view and its children are kept out of accessibility and read out nothing; an empty list changes nothing. */
    @Test fun hideFromAccessibility() {
        val label = TextView(app).apply { text = "deco"; importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }
        val deco = FrameLayout(app).apply { addView(label) }
        val other = TextView(app).apply { text = "other" }
        AccessibilityHelper.configAccessibility(AccessibilityConfig.build { disabledViews = listOf(deco) })
        // The empty config comes second and leaves the earlier hiding in place.
        AccessibilityHelper.configAccessibility(AccessibilityConfig.build { })
        assertEquals(listOf(false, false), listOf(deco.isImportantForAccessibility, label.isImportantForAccessibility))
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, other.importantForAccessibility)
        val event = AccessibilityEvent.obtain()
        deco.dispatchPopulateAccessibilityEvent(event)
        // The hidden view and its child add no text to the event, while the other view then adds
        // its own.
        assertEquals(emptyList<CharSequence>(), event.text)
        other.dispatchPopulateAccessibilityEvent(event)
        assertEquals(listOf("other"), event.text.map { it.toString() })
    }

    /** The builder keeps defaults for out-of-range values and clamps the rest; a frame resets. */
    @Test fun detectorConfig() {
        // A 0 NMS threshold and -2 threads are given here alongside in-range IoU and gamma values.
        val config = DetectorConfig.DetectorConfigBuilder(app).setEngine(NativeDetectorEngine())
            .setNmsThreshold(0f).setIouThreshold(0.6f).setFrameWidth(640).setNumThreads(-2).setGamma(0.9f).build()
        // NMS 0 gives way to 0.3, IoU 0.6 and gamma 0.9 are kept, and the threshold, never set, is
        // 0.5.
        assertEquals(listOf(0.3f, 0.6f, 0.9f, 0.5f), listOf(config.nmsThreshold, config.iouThreshold, config.gamma, config.threshold))
        // Frame width 640 comes back as 1000 and -2 threads as 1; maxDetections, never set, is
        // 1000.
        assertEquals(listOf(1000, 1, 1000), listOf(config.frameWidth, config.numThreads, config.maxDetections))
        val frame = DetectorConfig.DetectorEngine.FrameData().apply { score = 0.8f; rect.set(1f, 1f, 2f, 2f) }
        frame.reset()
        assertEquals(listOf(0f, RectF()), listOf(frame.score, frame.rect))
    }
}
