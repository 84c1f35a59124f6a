package com.didi.sdk.foundation.net;

/**
 * Result of a request: a parsed reply (errno checked by the caller) or a transport error.
 * A Java interface, so Kotlin callers may override with nullable or non-null parameters.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
