/*
 * Reads a bundle's meta.json from the package workspace into a DrnBundleMeta and fills in absolute
 * paths, using the layout workspace/name/version. getBundleListResult parses the main meta and
 * then, for each submodule, parses that submodule's own meta to resolve the file it names. It then
 * prefixes every main file and resource relative path. The parsed objects are changed in place, so
 * the returned bean carries the resolved paths.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.PkgPathProvider
import com.draberio.bundle.manager.BundleManagerContext.ContextProvider
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.utils.log.BundleLogger
import com.google.gson.Gson
import java.io.File

object MetaParser {
    private const val META_JSON_SUFFIX = "/meta.json"

    fun getBundleListResult(bundleName: String, bundleVersion: String): DrnBundleMeta? {
        val workSpace = PkgPathProvider.workSpace(ContextProvider.context())
        // With workspace W, name "home" and version "1.2", the meta is read from
        // W/home/1.2/meta.json.
        val parentBundlePath = workSpace + "/" + bundleName + "/" + bundleVersion
        val metaFilePath = parentBundlePath + META_JSON_SUFFIX
        val mainMeta = convertMetaJsonToBean(metaFilePath)
        // A missing or unparsable main meta makes the whole lookup return null.
        if (mainMeta == null) {
            BundleLogger.e("mainMeta == null, metaFilePath = $metaFilePath")
            return null
        }

        // A failing submodule is only logged; its path keeps the parsed value, and the main meta
        // is still returned.
        mainMeta.subModules.forEach { subModule ->
            val subMetaFilePath = workSpace + "/" + subModule.name + "/" + subModule.version + META_JSON_SUFFIX
            val subMeta = convertMetaJsonToBean(subMetaFilePath)
            if (subMeta != null) {
                // The submodule's fileName picks the first matching file in its own meta, and the
                // path is built from that meta's name and version, not the submodule entry's.
                val targetFile = subMeta.files.firstOrNull { it.name == subModule.fileName }
                val subRelativePath= targetFile?.relativePath
                if (subRelativePath.isNullOrEmpty()) {
                    BundleLogger.e("${subMeta.name}" + ", subModule?.path.isNullOrEmpty()")
                } else {
                    subModule.path = workSpace + "/" + subMeta.name + "/" + subMeta.version + "/" + subRelativePath
                }
            } else {
                BundleLogger.e("subMeta == null, subMetaFilePath = $subMetaFilePath")
            }
        }

        // Files and resources are joined under the main meta's own name and version, which need
        // not match the arguments used to find it.
        mainMeta.files.forEach { file ->
            file.path = workSpace + "/" + mainMeta.name + "/" + mainMeta.version + "/" + file.relativePath
        }

        mainMeta.resources.forEach { resource ->
            resource.path = workSpace + "/" + mainMeta.name + "/" + mainMeta.version + "/" + resource.relativePath
        }
        return mainMeta
    }

    /**
     * Returns null when the path is not an existing regular file or when Gson throws; an error
     * from readText is outside the try and propagates.
     */
    fun convertMetaJsonToBean(filePath: String): DrnBundleMeta? {
        val file = File(filePath)
        var meta: DrnBundleMeta? = null
        if (file.exists()  && file.isFile) {
            val content = file.readText()
            try {
                meta = Gson().fromJson(content, DrnBundleMeta::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                BundleLogger.e("convertMetaJsonToBean, filePath, e = ${e.message}")
            }
        }
        return meta
    }
}
