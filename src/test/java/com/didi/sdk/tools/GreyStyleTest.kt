/*
 * Checks the grey page style switched on by a server flag. The BeforeClass hook sets the route's
 * flag to grey before the app starts, so the start-up request stores it, and the test waits until
 * GreyStyleFlagStorage reports it enabled. A plain Activity then gets a hardware layer on its
 * decor view, while MainActivity, which is on the white list, keeps none. The AfterClass hook
 * turns the flag off for later classes.
 */
package com.didi.sdk.tools

import android.app.Activity
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.backend.BackendTest
import com.peltelin.backend.GrayStyleRoutes
import com.peltelin.driver.MainActivity
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GreyStyleTest : BackendTest() {
    /** The start asks the server; once it says grey, pages off the white list are greyed. */
    @Test fun greysPagesOffTheWhiteList() {
        val storage = GreyStyleFlagStorage(RuntimeEnvironment.getApplication())
        // The flag is stored once the start-up request's reply is handled, so the test waits on
        // the main thread until storage shows it.
        awaitMain { storage.isEnabled() }
        val page = Robolectric.buildActivity(Activity::class.java).create().get()
        assertEquals(View.LAYER_TYPE_HARDWARE, page.window.decorView.layerType)
        val home = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)

        // only an explicit "grey" enables it
        GrayStyleRoutes.grayStyle = false
        val answers = mutableListOf<String>()
        DriverGreyStyleFlagRequest().request(object : GreyStyleFlagRequest.GreyStyleFlagCallback {
            override fun onEnabled() { answers += "on" }
            override fun onDisabled() { answers += "off" }
        })
        // With the route flag false, the request answers onDisabled once and never onEnabled.
        awaitMain { answers.isNotEmpty() }
        assertEquals(listOf("off"), answers)
    }

    companion object {
        @JvmStatic @BeforeClass fun grey() { GrayStyleRoutes.grayStyle = true }
        @JvmStatic @AfterClass fun plain() { GrayStyleRoutes.grayStyle = false }
    }
}
