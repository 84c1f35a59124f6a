package com.didichuxing.pkg.download.log

/** The host's log for the downloader. */
interface Logger {
    fun i(msg: String)

    fun e(msg: String, t: Throwable?)
}
