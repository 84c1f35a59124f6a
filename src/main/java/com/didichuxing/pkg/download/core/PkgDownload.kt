/*
 * Keeps offline packages current. init loads the host's provider and schedules checkUpdate on one
 * background thread. Each poll reads the package list and compares each version with the local
 * properties file. A changed package is downloaded to a temp zip and unzipped through a sibling
 * ".new" folder. Only versions that installed are written back, so a failed package is tried again
 * on the next poll. The provider is shared state: every method after init reads it.
 */
package com.didichuxing.pkg.download.core

import com.didi.crossplatform.track.model.EngineItem.CommonIndicator
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.report.TrackReporter
import org.json.JSONObject
import java.io.File
import java.util.Properties
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * The offline-package downloader: with the host's provider (SPI) it polls the update host for the
 * packages, downloads each one whose version it doesn't have and unzips it into
 * `<cache>/pkgdownload/<name>/`; the versions it holds are kept in `offline_pkg.conf` there.
 */
object PkgDownload {
    /**
     * Set once by init; getProvider, checkUpdate and download throw
     * UninitializedPropertyAccessException before init.
     */
    private lateinit var provider: PkgDownloadProvider
    /**
     * One daemon thread runs the polls one after another, and it doesn't keep the process alive.
     */
    private val poller = Executors.newSingleThreadScheduledExecutor { Thread(it, PkgConstant.LOG_NAME).apply { isDaemon = true } }

    @JvmStatic
    fun getProvider(): PkgDownloadProvider = provider

    /** Finds the host's provider and starts polling, once. */
    @JvmStatic
    @Synchronized
    fun init() {
        // Together with @Synchronized, a repeated or concurrent init schedules no second poll.
        if (::provider.isInitialized) return
        provider = ServiceLoader.load(PkgDownloadProvider::class.java).get()
        // Seconds between polls; PkgConstant.INTERVAL when the provider returns null.
        val interval = (provider.pollInterval() ?: PkgConstant.INTERVAL).toLong()
        // The first poll starts at once. Each later poll starts interval seconds after the
        // previous one ends, so slow downloads never make polls overlap.
        poller.scheduleWithFixedDelay({
            try {
                checkUpdate()
            } catch (e: Exception) { // a failed poll must not end the polling
                provider.getLogger().e("update failed", e)
            }
        }, 0, interval, TimeUnit.SECONDS)
    }

    /** One poll: asks for the packages and fetches those that changed. */
    @JvmStatic
    @Synchronized
    fun checkUpdate() {
        val log = provider.getLogger()
        val http = provider.getHttpAdapter()
        val host = provider.getUpdateHost()
        // Without an adapter or host the poll is skipped before any tracking.
        if (http == null || host == null) {
            log.e("no http adapter or update host ($http, $host): ${PkgConstant.ERROR_SDK_INIT_CODE}", null)
            return
        }
        val tracker = TrackReporter.track()
        TrackReporter.trackNoPkgCommonEngineStart(tracker, CommonIndicator.FETCH_CONFIG)
        val body = try {
            // Trailing slashes are trimmed so the API path joins cleanly: "host/" and "host//"
            // both become "host". A null token or city id is sent as "".
            http.get(host.trimEnd('/') + PkgConstant.UPDATE_API_URL, mapOf("token" to provider.getToken().orEmpty(),
                "city_id" to provider.getCityId().orEmpty(), "xenv" to provider.getXenv()))
        } catch (e: Exception) {
            log.e("update check failed", e)
            TrackReporter.trackNoPkgCommonEngineEnd(tracker, CommonIndicator.FETCH_CONFIG, false, e.toString(), PkgConstant.HTTP_ERROR_CODE)
            return
        }
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, CommonIndicator.FETCH_CONFIG, true)
        // The body is parsed as JSON; a reply without data.pkgs ends the poll without rewriting
        // the local file. Malformed JSON throws out of checkUpdate, which the scheduled task
        // catches.
        val pkgs = JSONObject(String(body)).optJSONObject("data")?.optJSONArray("pkgs") ?: return
        val dir = File(provider.getApplication().cacheDir, PkgConstant.CACHE_DIR)
        val conf = File(dir, PkgConstant.LOCAL_CONFIG_NAME)
        // The local name-to-version map; it is empty when the file doesn't exist yet.
        val local = Properties().apply { if (conf.exists()) conf.inputStream().use { load(it) } }
        for (i in 0 until pkgs.length()) {
            val pkg = pkgs.getJSONObject(i)
            val name = pkg.getString("name")
            val version = pkg.getString("version")
            // Only an exact string match skips a package. If "1.2" is stored and the list says
            // "1.2", nothing happens; "1.3", or a lower "1.1", downloads again.
            if (local.getProperty(name) == version) continue
            // A package missing name, version or url throws and ends the whole poll, and the file
            // isn't written. A missing type becomes "".
            if (download(name, version, pkg.optString("type"), pkg.getString("url"), dir)) local.setProperty(name, version)
        }
        // The folder may not exist yet when no package was installed.
        dir.mkdirs()
        // Rewrites the whole file with every version it holds.
        conf.outputStream().use { local.store(it, null) }
    }

    private fun download(name: String, version: String, type: String, url: String, dir: File): Boolean {
        val tracker = TrackReporter.track(name, version, url)
        tracker.trackCommonEngineStart(CommonIndicator.DOWNLOAD, TrackReporter.getExtraMap(type))
        // Each package gets its own temp zip, under the cache dir but outside the install folder.
        val temp = File(provider.getApplication().cacheDir, "${PkgConstant.TEMP_CACHE_DIR}/$name/${PkgConstant.LOCAL_ZIP_NAME}")
        // The result code is 0 when installed, ERROR_UNZIP when the zip can't be unpacked, and
        // HTTP_ERROR_CODE when the fetch or write fails. The inner catch keeps an unzip error from
        // being counted as a download error.
        val code = try {
            temp.parentFile!!.mkdirs()
            // The whole package is held in memory before it is written.
            temp.writeBytes(provider.getHttpAdapter()!!.get(url, emptyMap()))
            try {
                unzip(temp, File(dir, name))
                0
            } catch (e: Exception) {
                provider.getLogger().e("unzip of $name@$version failed", e)
                PkgConstant.ERROR_UNZIP
            }
        } catch (e: Exception) {
            provider.getLogger().e("download of $name@$version failed", e)
            PkgConstant.HTTP_ERROR_CODE
        } finally {
            // The temp zip is deleted whatever the outcome.
            temp.delete()
        }
        provider.getLogger().i("$name@$version ${if (code == 0) "installed" else "failed: $code"}")
        // The tracking message is "" on success and "error <code>" otherwise.
        tracker.trackCommonEngineEnd(CommonIndicator.DOWNLOAD, code == 0, if (code == 0) "" else "error $code", code, TrackReporter.getExtraMap(type))
        return code == 0
    }

    /** Replaces [to] with the zip's files. */
    private fun unzip(zip: File, to: File) {
        // Files are unpacked into "<to>.new", cleared first of anything left by an earlier failed
        // run.
        val fresh = File(to.path + ".new").apply { deleteRecursively() }
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry ?: throw java.io.IOException("empty zip")
            while (true) {
                val file = File(fresh, entry.name)
                // Rejects an entry whose path leaves the new folder. For example, "../../x"
                // resolves outside it, check throws, and download reports ERROR_UNZIP.
                check(file.canonicalPath.startsWith(fresh.canonicalPath + File.separator)) { "bad entry ${entry.name}" }
                // Directory entries are created; a file entry gets its parent folders made first.
                if (entry.isDirectory) file.mkdirs() else file.apply { parentFile!!.mkdirs() }.outputStream().use { input.copyTo(it) }
                entry = input.nextEntry ?: break
            }
        }
        // The old folder is removed only after the new one is fully unpacked. Until the rename
        // below succeeds, the package folder is absent.
        to.deleteRecursively()
        check(fresh.renameTo(to)) { "cannot move to $to" }
    }
}
