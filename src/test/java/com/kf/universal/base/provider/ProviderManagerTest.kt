/*
 * Checks that the host's session, location and package name reach ExtrasHolder and ParamsHolder,
 * and that InstanceCache keeps one instance per class. The first test changes UserSession between
 * two reads through ExtrasHolder, so the extras must be computed on each getExtras call rather
 * than captured once. The second test uses Flaky, whose first construction throws, to show that a
 * failed build yields null and is attempted again on the next request.
 */
package com.kf.universal.base.provider

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.kf.universal.base.holder.ExtrasHolder
import com.kf.universal.base.holder.ParamsHolder
import com.kf.universal.base.util.InstanceCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProviderManagerTest {
    @Test fun startRegistersTheHostsCommonInfoAndParams() {
        val app = RuntimeEnvironment.getApplication()
        UserSession.getInstance().token = "tk"
        LocationProvider.getInstance().cityId = 7
        val extras = ExtrasHolder.getProvider().getExtras(app)
        assertEquals("tk", extras["token"])
        assertEquals(7, extras["city_id"])
        assertEquals(app.packageName, ParamsHolder.getInstance().params["package_name"])
        UserSession.getInstance().token = null
        assertNull(ExtrasHolder.getProvider().getExtras(app)["token"])
    }

    class Flaky private constructor() {
        /**
         * tries counts constructions across the test, and only the first throws, so every later
         * build succeeds.
         */
        init { if (++tries == 1) error("first build fails") }
        companion object { var tries = 0 }
    }

    @Test fun instanceCacheBuildsOncePerClassAndRetriesFailures() {
        val manager = ProviderManager.getInstance()
        assertSame(manager, ProviderManager.getInstance())
        // remove drops only the cached entry for that class, so the next getInstance builds a new
        // manager.
        InstanceCache.remove(ProviderManager::class.java)
        assertNotSame(manager, ProviderManager.getInstance())

        // Trace of tries: the failed build makes 1, the build returned as flaky makes 2, the
        // repeated lookup reuses the cache, and the build after clear makes 3.
        assertNull(InstanceCache.getOrCreate(Flaky::class.java))
        val flaky = InstanceCache.getOrCreate(Flaky::class.java)
        assertSame(flaky, InstanceCache.getOrCreate(Flaky::class.java))
        InstanceCache.clear()
        assertNotSame(flaky, InstanceCache.getOrCreate(Flaky::class.java))
        assertEquals(3, Flaky.tries)
    }
}
