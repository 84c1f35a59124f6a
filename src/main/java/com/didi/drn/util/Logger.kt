/*
 * Forwards log text to a replaceable sink that starts as a no-op; setLogger ignores null, and a
 * tag is joined to its message without a separator.
 */
package com.didi.drn.util

import com.didi.drn.api.logger.LogSink

object Logger {
    private var logger: LogSink = object : LogSink {
        override fun log(msg: String) {
        }
    }


    fun setLogger(logSink: LogSink?) {
        logSink?.also {
            logger = it
        }
    }

    fun log(msg: String) {
        logger.log(msg)
    }

    fun log(tag: String, msg: String) {
        logger.log("$tag$msg")
    }

    fun loge(tag: String, msg: String) {
        logger.log("$tag$msg")
    }
}
