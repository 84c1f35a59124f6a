package com.didi.sdk.foundation.net

/** The request builder under the name the login and drunk-wake requests use. */
class NetRequestBuilder {
    class Builder : RequestBuilder<Builder, NetRequest>() {
        override fun build() = NetRequest(this)
    }
}
