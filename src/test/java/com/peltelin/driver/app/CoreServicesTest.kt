/*
 * Checks the host services the app wires up: AppInfo, which answers from the session, location and
 * driver info, and the toggle SDK, which is started on shipped settings and whose common params
 * follow login changes. State is set on shared singletons before the activity is built, and
 * neither test resets it afterwards.
 */
package com.peltelin.driver.app

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreServicesTest {
    /** AppInfo answers from the session through the provider the app registers for SPI. */
    @Test fun appInfoFromSession() {
        UserSession.getInstance().token = "tk1"
        LocationProvider.getInstance().cityId = 7
        // By the assertions in both tests, the arguments are the pid, the phone number, the car
        // level and the registered city.
        DriverInfoService.getInstance().setLoginInfo("p1", "13800000000", "suv", "7")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val info = AppInfo.getInstance()
        assertSame(RuntimeEnvironment.getApplication(), info.context)
        // The city id, set as the Int 7, is expected back as the string "7"; the version name and
        // code are the values the test build is expected to carry.
        assertEquals(listOf("p1", "tk1", "7", "13800000000", "1.0"),
            listOf(info.uid, info.token, info.cityId, info.phoneNumber, info.appVersionName))
        assertEquals(1, info.versionCode)
        // topActivity is expected to be the activity that was just set up and resumed.
        assertSame(activity, info.topActivity)
    }

    /** The Application sets the toggle SDK going on the shipped settings; login changes refresh it. */
    @Test fun togglesFromShippedSettings() {
        // The toggle and its experiment parameter come from the shipped settings; false and 0 are
        // only the fallbacks used when they are missing.
        val t = ToggleServiceProvider.getInstance().getToggle("kfdriver_mixing_err_report", false)
        assertTrue(t.isAllowed)
        assertEquals(3, t.experiment.getParam("loc_report_err_count_down", 0))
        assertEquals("com.peltelin.driver", Apollo.getCommonParams()["package_name"])

        DriverInfoService.getInstance().setLoginInfo("p9", null, "suv", "5")
        // A login with a null phone still updates pid, car_level and registered_city in the common
        // params.
        assertEquals(listOf("p9", "suv", "5"), listOf("pid", "car_level", "registered_city").map { Apollo.getCommonParams()[it] })
        DriverInfoService.getInstance().setLoginInfo(null, null, null, null)
        // Clearing login treats the keys differently: pid is removed entirely, while car_level
        // becomes an empty string.
        assertEquals(listOf(null, ""), listOf("pid", "car_level").map { Apollo.getCommonParams()[it] })
    }
}
