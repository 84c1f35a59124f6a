/*
 * Declares a single-method sink that takes log messages as plain strings.
 */
package com.didi.drn.api.logger

interface LogSink {
    fun log(msg:String)
}
