/*
 * The HTTP method a request builder can be set to.
 */
package com.didi.sdk.foundation.net.core

enum class NetRequestType { GET, POST }
