package com.didichuxing.bigdata.dp.locsdk.common.log

import android.content.Context
import java.io.File

/** The location SDK's log files: their folder ("DLS" under the app's files dir) is made at init. */
class LogManager private constructor() {
    fun init(context: Context) {
        File(context.filesDir, "DLS").mkdirs()
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun get(): LogManager = instance
    }
}
