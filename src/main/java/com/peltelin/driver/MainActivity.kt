package com.peltelin.driver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.core.assistantwindow.AssistantWindowManager
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.sdk.poibase.MapPerfTracker

/** The home page: hosts the app's fragments and dialogs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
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
    }
}
