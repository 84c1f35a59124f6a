package com.didiglobal.teemo.log

/** The network lib's log: lines go to logcat under the caller's tag. */
object Log {
    fun i(tag: String, msg: String) {
        android.util.Log.i(tag, msg)
    }

    fun e(tag: String, msg: String, e: Throwable?) {
        android.util.Log.e(tag, msg, e)
    }
}
