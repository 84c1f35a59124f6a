package com.didi.sdk.foundation.net;

/** The request callback under the name HttpRequester's callers use. */
public interface ResponseCallback<T> extends NetRequestCallback<T> {
}
