/*
 * Installs DRN bundles from a zip stream into the workspace. unzipAsync reads a preset from the
 * assets on an IO coroutine, and install, which BundleDownloader shares, does the unpacking.
 * install empties <workspace>/<name>/<version>, writes each file entry, requires meta.json, and
 * then records the name and version in BundleInfoStore. Any exception becomes a Fail result naming
 * name@version and the error instead of being thrown.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.utils.CoroutineUtils
import com.draberio.bundle.manager.core.BundleInfoStore
import com.draberio.bundle.manager.model.BundleInfo
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object AssetBundleInstaller {
    /** Unzips a preset bundle from the assets into the workspace and records it as installed. */
    fun unzipAsync(context: Context, model: AssetBundleModel): Deferred<DownloadResult> =
        CoroutineScope(Dispatchers.IO + CoroutineUtils.context()).async {
            install(context, model.bundleName.orEmpty(), model.version.orEmpty()) {
                context.assets.open("DRNBundles/" + model.fileName)
            }
        }

    /** Unzips [open]'s zip into <workspace>/<name>/<version>/, replacing what was there; a zip without meta.json fails. */
    internal fun install(context: Context, name: String, version: String, open: () -> InputStream): DownloadResult = try {
        // Deleting first keeps files from an earlier install of the same version out of the new
        // one.
        val dir = File(PkgPathProvider.workSpace(context), "$name/$version").apply { deleteRecursively(); mkdirs() }
        ZipInputStream(open()).use { zip ->
            generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                val target = File(dir, entry.name)
                // Rejects any entry that resolves outside the target directory, such as ../x, and
                // that fails the whole install.
                require(target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) { "bad entry ${entry.name}" }
                target.parentFile?.mkdirs()
                target.outputStream().use { zip.copyTo(it) }
            }
        }
        require(File(dir, "meta.json").isFile) { "no meta.json in the zip" }
        // Recorded only after meta.json is found, so a zip without it is not listed as installed.
        BundleInfoStore.put(BundleInfo().also { it.name = name; it.version = version })
        DownloadResult(BundleDownloadState.Success.value)
    } catch (e: Exception) {
        DownloadResult(BundleDownloadState.Fail.value, "$name@$version: $e")
    }
}
