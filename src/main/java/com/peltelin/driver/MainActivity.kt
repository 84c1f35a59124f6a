package com.peltelin.driver

import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.core.assistantwindow.AssistantWindowManager
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.sdk.poibase.MapPerfTracker
import com.didi.tools.performance.PerformanceConstants
import com.didi.tools.performance.PerformanceFacade
import com.didi.tools.performance.launch.LaunchTracker
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.ui.core.UIContainer
import com.didichuxing.ui.core.UIHandler
import com.peltelin.driver.ui.HomeUIHandler

/** The home page: hosts the app's fragments and dialogs. */
class MainActivity : AppCompatActivity(), UIContainer {
    private var uiHandler: HomeUIHandler? = null

    override fun getUIHandler(): UIHandler? = uiHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        val start = SystemClock.uptimeMillis()
        super.onCreate(savedInstanceState)
        MapPerfTracker.getInstance().markTime(MapPerfTracker.mainActivityCreateTime)
        setContentView(R.layout.activity_main)
        // carpool unavailable in the driver's city: the home shows why
        HomeContainerManager.getInstance().liveData.observe(this) {
            if (it?.emptyInfo != null && supportFragmentManager.findFragmentByTag("sfc_unavailable") == null)
                supportFragmentManager.beginTransaction().add(R.id.main_container, SFCUnavailableFragment.newInstance(), "sfc_unavailable").commit()
        }
        HomeContainerManager.getInstance().refresh()
        AssistantWindowManager.attach(this)
        // server-driven bars; a tap is tracked with its click id
        uiHandler = HomeUIHandler(findViewById(R.id.navigation_bar), findViewById(R.id.bottom_bar)).apply {
            setUIClickListener(object : UIHandler.UIClickListener {
                override fun onClick(clickId: String?) = OmegaSDK.trackEvent("home_ui_click", mapOf("click_id" to clickId))
            })
        }
        HomeUIHandler.load(this)
        // launch performance: opened from a link is a pull, else a launch; the first frame ends the splash
        PerformanceFacade.putLaunchParams(mapOf(PerformanceConstants.KEY_LAUNCH_MODE to
            if (intent?.data != null) PerformanceConstants.TYPE_PULL else PerformanceConstants.TYPE_LAUNCH))
        window.decorView.post { LaunchTracker.onSplashShown(javaClass.simpleName, start, SystemClock.uptimeMillis()) }
    }
}
