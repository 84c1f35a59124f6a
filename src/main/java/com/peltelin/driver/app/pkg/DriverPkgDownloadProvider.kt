/*
 * Supplies the offline-package downloader with the app's server host, build type, session token
 * and city, plus an HTTP adapter and a logger. The adapter turns each path into a server URL
 * through UrlProvider, adds the params as query parameters and makes a blocking OkHttp call, so
 * its caller's thread waits for the whole response.
 */
package com.peltelin.driver.app.pkg

import android.app.Application
import android.util.Log
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UrlProvider
import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.BuildConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** What the app gives the offline-package downloader: its server, session, city, okhttp and log. */
@ServiceProvider(PkgDownloadProvider::class)
class DriverPkgDownloadProvider : PkgDownloadProvider {
    /**
     * One client for every request, so OkHttp can reuse its connections and threads.
     */
    private val client = OkHttpClient()

    override fun getApplication(): Application = ApplicationHolder.getInstance().getApplication()

    override fun getUpdateHost(): String = UrlProvider.getInstance().getBaseUrl()

    /**
     * The build type is what gets sent as the Xenv.
     */
    override fun getXenv(): String = BuildConfig.BUILD_TYPE

    override fun getToken(): String? = UserSession.getInstance().token

    override fun pollInterval(): Int? = null

    override fun getCityId(): String = LocationProvider.getInstance().cityId.toString()

    override fun getHttpAdapter(): IHttpAdapter = http

    override fun getLogger(): Logger = logger

    /**
     * Although they are declared after the getters, http and logger are set while the object is
     * constructed, before any getter can return them.
     */
    private val http = object : IHttpAdapter {
        override fun get(url: String, params: Map<String, String>): ByteArray {
            // toHttpUrl throws IllegalArgumentException on a malformed URL; for example, params
            // {a=1, b=2} are added to the URL as ?a=1&b=2.
            val httpUrl = UrlProvider.getInstance().toServer(url).toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
            return client.newCall(Request.Builder().url(httpUrl).build()).execute().use {
                // Any non-2xx answer becomes an IOException naming the code and the path, and use
                // closes the response either way.
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
                // A successful body is read into memory whole.
                it.body!!.bytes()
            }
        }
    }

    /**
     * Both levels log under the downloader's LOG_NAME tag.
     */
    private val logger = object : Logger {
        override fun i(msg: String) {
            Log.i(PkgConstant.LOG_NAME, msg)
        }

        override fun e(msg: String, t: Throwable?) {
            Log.e(PkgConstant.LOG_NAME, msg, t)
        }
    }
}
