package com.didi.sdk.foundation.net

/** The request under the name SignAgreementBiz and SceneMsgFetcher build; sent like any NetRequest. */
class Request private constructor(b: Builder) : NetRequest(b) {
    class Builder : RequestBuilder<Builder, Request>() {
        override fun build() = Request(this)
    }
}
