package com.draberio.bundle.manager.core

import android.content.Context
import com.didi.drn.download.pkg.AssetBundleInstaller
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.utils.CoroutineUtils
import com.draberio.bundle.manager.BundleManagerContext.ContextProvider
import com.draberio.bundle.manager.utils.log.BundleLogger
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AssetBundleProcessor {

    /**
     * 处理预置包
     */
    suspend fun handle() {
        withContext(Dispatchers.IO + CoroutineUtils.context()) {

            // 从Context中获取所有预置包名的列表（带后缀名）
            val zipFileNames = getAssetFileNames(ContextProvider.context())

            // 生成预置包的Model对象
            val assetModels = getAssetBundleModels(zipFileNames)

            val localList = BundleInfoStore.bundleInfos()

            // 过滤出未解析的预置包
            val unloadZips = mutableListOf<AssetBundleModel>()

            // When the store holds no entries, every parsed model is queued for unzipping without
            // calling checkUpdate.
            if (localList.isNotEmpty()) {

                assetModels.forEach {
                    // 已更新过的Asset包 内部放置的是旧包，直接跳过
                    val isUpdated = BundleInfoStore.checkUpdate(it.bundleName, it.version)
                    if (!isUpdated) {
                        unloadZips.add(it)
                    }
                }
            } else {
                unloadZips.addAll(assetModels)
            }

            if (unloadZips.isEmpty()) {
                BundleLogger.log("预置包已经全部解压过了")
                // Returning here also skips BundleInfoStore.save, so nothing is saved when no zip
                // needs unpacking.
                return@withContext
            }

            // The result is only logged; the save that follows runs whether or not every unzip
            // succeeded.
            val unzipSuccess = unzipAssetToFilesDir(ContextProvider.context(), unloadZips)
            BundleLogger.log("AssetBundle包， unzipSuccess = $unzipSuccess")

            BundleInfoStore.save()
        }
    }

    private fun getAssetFileNames(context: Context): List<String> {
        val asset = context.assets
        val fileNames = mutableListOf<String>()
        try {
            // If list returns null the list stays empty, and an IOException is printed and
            // likewise yields an empty list.
            asset.list("DRNBundles/")?.toList()?.let {
                fileNames.addAll(it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return fileNames
    }

    private fun getAssetBundleModels(
        names: List<String>
    ): List<AssetBundleModel> {
        val models = mutableListOf<AssetBundleModel>()
        names.forEach { name ->
            val pattern = Pattern.compile("(.*)@(.*).zip")
            val matcher = pattern.matcher(name)
            if (matcher.find()) {
                val bundleName = matcher.group(1)
                val bundleVersion = matcher.group(2)
                // Names with no @, or with an empty side such as "@1.0.zip", produce no model.
                if (!bundleName.isNullOrEmpty() && !bundleVersion.isNullOrEmpty()) {
                    val model = AssetBundleModel()
                    model.bundleName = bundleName
                    model.version = bundleVersion
                    model.fileName = name
                    models.add(model)
                }
            }
        }
        return models
    }

    private suspend fun unzipAssetToFilesDir(
        context: Context,
        unloadZips: List<AssetBundleModel>
    ): Boolean {

        // 每个包复制一份新的Model交给解压任务
        val taskList = unloadZips.map {
            // Each task gets its own copy that holds only the name, version and file name.
            val model = AssetBundleModel()
            model.bundleName = it.bundleName
            model.version = it.version
            model.fileName = it.fileName
            AssetBundleInstaller.unzipAsync(context, model)
        }

        // awaitAll suspends until every task finishes, and it throws if any of them fails with an
        // exception.
        val jobResults = taskList.awaitAll()
        val isAllDownloadSuccess =
            jobResults.all { it.state == BundleDownloadState.Success.value }
        BundleLogger.log("asset bundle unzip, isAllDownloadSuccess = $isAllDownloadSuccess")

        return isAllDownloadSuccess
    }

}
