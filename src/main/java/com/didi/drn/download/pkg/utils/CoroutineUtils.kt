package com.didi.drn.download.pkg.utils

import com.didi.drn.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineUtils {
    private val handler = CoroutineExceptionHandler { _, e -> Logger.loge("DRN-Bundle", " uncaught: $e") }

    /** Context elements for the bundle work's coroutines: uncaught failures are logged, not thrown at the app. */
    fun context(): CoroutineContext = handler
}
