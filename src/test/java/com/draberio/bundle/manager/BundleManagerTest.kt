/*
 * Robolectric tests cover the bundle manager, which keeps bundles under the PkgPathProvider
 * workspace, lists them in bundle_infos.json and fetches missing or newer ones from the fake
 * BundleRoutes server. @Before waits until the preset drn-base 1.0.0 is in BundleInfoStore, so
 * every test starts after the install done at app start. get() wraps the callback API of
 * GetBundleProcessor in a CompletableFuture with a 5 s limit. zip() builds bundle archives holding
 * a meta.json and a main.bundle whose content names the version.
 */
package com.draberio.bundle.manager

import android.os.Looper
import com.didi.drn.download.pkg.PkgPathProvider
import com.draberio.bundle.manager.core.BundleInfoStore
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.core.MetaParser
import com.draberio.bundle.manager.core.TAG
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.utils.getForeBackInterval
import com.draberio.bundle.manager.utils.getPollingInterval
import com.peltelin.backend.BackendTest
import com.peltelin.backend.BundleRoutes
import com.peltelin.driver.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BundleManagerTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun presetInstalled() = awaitMain { BundleInfoStore.find("drn-base", "1.0.0") != null }

    /** The shipped drn-base@1.0.0.zip is unzipped at the start, and only once. */
    @Test fun presetBundleInstalledOnce() {
        awaitMain { File(PkgPathProvider.workSpace(app), "bundle_infos.json").exists() }
        val meta = MetaParser.getBundleListResult("drn-base", "1.0.0")!!
        // The preset's single file must contain the __drnBase marker.
        assertTrue(File(meta.files.single().path!!).readText().contains("__drnBase"))
        assertNull(MetaParser.getBundleListResult("drn-base", "2.0.0"))
        BundleManagerContext.init(app)
        // A second init is expected to log the message matched here instead of unpacking the
        // presets again.
        awaitMain { ShadowLog.getLogsForTag(TAG).any { it.msg == "预置包已经全部解压过了" } }
    }

    /** A bundle not on the device comes from the bundle server, with its sub-modules' paths. */
    @Test fun bundleFetchedFromServer() {
        // The meta lists a drn-base 1.0.0 sub-module and one resource, a.png; paths resolve under
        // each module's name and version.
        BundleRoutes.put("driver-home", "2.0.0", zip("2.0.0", "driver-home",
            """"subModules":[{"name":"drn-base","version":"1.0.0","fileName":"base.bundle"}],"resources":[{"relativePath":"a.png"}],"""))
        val home = get("driver-home")
        assertEquals(GetBundleStatus.Success.value(), home.status)
        // The sub-module's fileName base.bundle resolves to base.android.bundle in the preset's
        // directory.
        assertTrue(home.meta!!.subModules.single().path!!.endsWith("drn-base/1.0.0/base.android.bundle"))
        assertTrue(File(home.meta!!.files.single().path!!).exists())
        assertTrue(home.meta!!.resources.single().path!!.endsWith("driver-home/2.0.0/a.png"))
        // An empty name fails with MissParams, and a name the server lacks fails with FetchFail.
        assertEquals(GetBundleStatus.MissParams.value(), get("").status)
        assertEquals(GetBundleStatus.FetchFail.value(), get("nowhere").status)
        val base = CompletableFuture<DRNBundleResult>().also { f -> GetBundleProcessor().getDRNBaseBundle { f.complete(it) } }
        // The base bundle result's message is name@version.
        assertEquals("drn-base@1.0.0", base.get(5, TimeUnit.SECONDS).message)
        BundleRoutes.put("broken", "1.0.0", "not a zip".toByteArray())
        // Bytes that are not a zip give DownloadFail and leave no store entry.
        assertEquals(GetBundleStatus.DownloadFail.value(), get("broken").status)
        assertNull(BundleInfoStore.find("broken", ""))
        BundleRoutes.put("broken", "1.0.0", zip("1.0.0", "broken", ""))
        // A valid zip for the same version then succeeds, so a failed download does not block a
        // retry.
        assertEquals(GetBundleStatus.Success.value(), get("broken").status)
        // The route is removed so later tests do not find it on the shared server.
        BundleRoutes.bundles.remove("broken")
    }

    /** An empty or damaged store file starts as an empty store, and the presets are installed again. */
    @Test fun damagedStoreFileStartsEmpty() {
        val file = File(PkgPathProvider.workSpace(app), "bundle_infos.json")
        // An empty file and invalid JSON must both start an empty store; the presets are
        // reinstalled and the file is rewritten as a JSON array.
        for (damaged in listOf("", "{broken")) {
            file.writeText(damaged)
            BundleManagerContext.init(app)
            awaitMain { BundleInfoStore.find("drn-base", "1.0.0") != null && file.readText().startsWith("[") }
        }
    }

    /** Back in the foreground after the minimum interval, a newer version is installed. */
    @Test fun newerVersionInstalledWhenBackInForeground() {
        // The foreground interval is 60 s and the polling interval is 120 s.
        assertEquals(listOf(60_000L, 120_000L), listOf(getForeBackInterval(), getPollingInterval()))
        BundleRoutes.put("drn-base", "1.1.0", zip("1.1.0", "drn-base", ""))
        val page = Robolectric.buildActivity(MainActivity::class.java).setup()
        // An immediate return to the foreground is within the 60 s interval; after 300 ms the
        // check only confirms that 1.0.0 is still in the store.
        page.pause().stop().restart().resume()
        Thread.sleep(300)
        assertTrue(BundleInfoStore.find("drn-base", "1.0.0") != null)
        page.pause().stop()
        // Moving the main looper clock on by 61 s puts the next return past the 60 s interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        page.restart()
        awaitMain { BundleInfoStore.find("drn-base", "1.1.0") != null }
        // The newer version is removed so later tests see only the preset on the server.
        BundleRoutes.bundles.remove("drn-base")
    }

    /**
     * Waits at most 5 s for the callback; a missing callback surfaces as a TimeoutException.
     */
    private fun get(name: String) =
        CompletableFuture<DRNBundleResult>().also { f -> GetBundleProcessor().getBundle(name) { f.complete(it) } }.get(5, TimeUnit.SECONDS)

    /**
     * extra is inserted just before the "files" key, so a non-empty value must end with a comma.
     */
    private fun zip(version: String, name: String, extra: String) = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z ->
            z.putNextEntry(ZipEntry("meta.json"))
            z.write("""{"name":"$name","version":"$version",$extra"files":[{"name":"main","relativePath":"main.bundle"}]}""".toByteArray())
            z.putNextEntry(ZipEntry("main.bundle"))
            z.write("var v = '$version';".toByteArray())
        }
    }.toByteArray()
}
