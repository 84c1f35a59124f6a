/*
 * Logging callback for structured messages, tags, errors with throwables, or several strings at
 * once.
 */
package com.didi.sdk.audiorecorder.util;

import com.didi.sdk.audiorecorder.LogMessage;

public interface Logger {
    void logMessage(LogMessage message);

    void log(String tag);

    void logError(String message, Throwable throwable);

    void logAll(String... msgs);
}
