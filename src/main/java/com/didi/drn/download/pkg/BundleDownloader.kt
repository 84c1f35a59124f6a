/*
 * Downloads a bundle zip on an IO coroutine, using one shared, lazily built OkHttp client and
 * resolving the model's URL through UrlProvider. The whole body is held in memory and its MD5 is
 * compared with the model's. Only a match goes on to AssetBundleInstaller.install.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.CoroutineUtils
import com.didi.sdk.business.api.UrlProvider
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request

object BundleDownloader {
    private val client by lazy { OkHttpClient() }

    /** Fetches a bundle zip, checks its md5 and installs it like a preset. */
    fun downloadAsync(context: Context, model: DownloadModel): Deferred<DownloadResult> =
        CoroutineScope(Dispatchers.IO + CoroutineUtils.context()).async {
            val bytes = try {
                val url = UrlProvider.getInstance().toServer(model.url.orEmpty())
                // Network exceptions, non-2xx replies and a missing body all end as null bytes and
                // a download failed result.
                client.newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
            } catch (e: Exception) {
                null
            }
            val md5 = bytes?.let { MessageDigest.getInstance("MD5").digest(it).joinToString("") { b -> "%02x".format(b) } }
            when {
                bytes == null -> DownloadResult(BundleDownloadState.Fail.value, "download of ${model.name}@${model.version} failed")
                // The comparison ignores case, and a null expected md5 does not match a computed
                // one.
                !md5.equals(model.md5, true) -> DownloadResult(BundleDownloadState.Fail.value, "md5 mismatch for ${model.name}@${model.version}")
                else -> AssetBundleInstaller.install(context, model.name, model.version) { bytes.inputStream() }
            }
        }
}
