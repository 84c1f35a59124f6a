/*
 * Holds the toggle SDK's settings, built through Builder, whose setters return the builder so
 * calls chain up to build(). Any field left unset stays null.
 */
package com.didi.sdk.business.api

import android.app.Application

/** The toggle SDK's settings: app, server url, namespace and the common params sent with each fetch. */
class ApolloConfig private constructor(
    val context: Application?,
    val url: String?,
    val namespace: String?,
    val commonParams: () -> Map<String, Any?>,
) {
    class Builder {
        private var context: Application? = null
        private var url: String? = null
        private var namespace: String? = null
        /**
         * Kept as a function rather than a map, so each call gives the current values. If it is
         * never set, it gives an empty map.
         */
        private var commonParams: () -> Map<String, Any?> = { emptyMap() }

        fun context(context: Application) = apply { this.context = context }
        fun url(url: String) = apply { this.url = url }
        fun namespace(namespace: String) = apply { this.namespace = namespace }
        fun commonParams(params: () -> Map<String, Any?>) = apply { commonParams = params }
        fun build() = ApolloConfig(context, url, namespace, commonParams)
    }
}
