/*
 * Keeps the application context and its cache directories in process-wide fields so other code can
 * reach them without passing a context around. setApplicationContext must run first; until then
 * every getter returns null. It also starts LogManager.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogManager
import java.io.File

/**
 * Desc:用于缓存ApplicationContext。这样各个地方在使用的时候就不需要显式传递context了。
 *
 */
object DAppContextCache {
    private var appContext: Context? = null
    private var cacheDirectory: File? = null
    private var extCacheDirectory: File? = null

    fun getApplicationContext(): Context? = appContext

    fun getCacheDir(): File? = cacheDirectory

    fun getExternalCacheDir(): File? = extCacheDirectory

    fun setApplicationContext(context: Context) {
        appContext = context.applicationContext //确保这里不是引用传进来的某个context，而是全局APP Context
        // Both cache directories are read from the passed context, not from the application
        // context.
        DAppContextCache.cacheDirectory = context.cacheDir
        DAppContextCache.extCacheDirectory = context.externalCacheDir
        LogManager.get().init(context)
    }

    fun getExternalFilesDir(type: String?): File? {
        return appContext?.getExternalFilesDir(type)
    }
}
