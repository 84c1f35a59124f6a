package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.PkgPathProvider
import com.draberio.bundle.manager.BundleManagerContext.ContextProvider
import com.draberio.bundle.manager.model.BundleInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The installed version of each bundle, kept in the workspace's bundle_infos.json. */
object BundleInfoStore {
    private val infos = ConcurrentHashMap<String, BundleInfo>()

    private fun file() = File(PkgPathProvider.workSpace(ContextProvider.context()), "bundle_infos.json")

    fun load() {
        infos.clear()
        val file = file()
        if (file.isFile) {
            // An empty or damaged file (a crash in an older save) leaves the store empty.
            runCatching { Gson().fromJson<List<BundleInfo>>(file.readText(), object : TypeToken<List<BundleInfo>>() {}.type) }
                .getOrNull()?.forEach { infos[it.name] = it }
        }
    }

    fun bundleInfos(): Collection<BundleInfo> = infos.values

    /** The installed bundle, if its version is [version] or [version] is empty. */
    fun find(name: String, version: String): BundleInfo? = infos[name]?.takeIf { version.isEmpty() || it.version == version }

    /** True when the installed copy of [name] is already [version] or newer. */
    fun checkUpdate(name: String?, version: String?): Boolean {
        val installed = infos[name ?: return false] ?: return false
        return compareVersion(installed.version, version.orEmpty()) >= 0
    }

    fun put(info: BundleInfo) {
        infos[info.name] = info
    }

    /** Writes beside the file and renames over it, so that a reader sees the whole file or the old one. */
    @Synchronized
    fun save() {
        val file = file().apply { parentFile?.mkdirs() }
        File(file.path + ".tmp").apply { writeText(Gson().toJson(infos.values.toList())) }.renameTo(file)
    }

    private fun compareVersion(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
