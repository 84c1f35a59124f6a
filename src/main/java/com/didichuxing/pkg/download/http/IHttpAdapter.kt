package com.didichuxing.pkg.download.http

/** The host's HTTP client: a GET of the URL with the query params; the body, or an exception when it fails. */
interface IHttpAdapter {
    fun get(url: String, params: Map<String, String>): ByteArray
}
