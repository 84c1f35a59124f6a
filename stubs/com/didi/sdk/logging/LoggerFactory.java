// Stands in for the logging SDK's logger factory: getLogger(tag, name) gives a Logger
// writing to android.util.Log under the tag, each line prefixed with the logger's name.
package com.didi.sdk.logging;

import android.util.Log;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(final String tag, final String name) {
        return new Logger() {
            @Override
            public void debug(String msg) {
                Log.d(tag, "[" + name + "] " + msg);
            }

            @Override
            public void info(String msg) {
                Log.i(tag, "[" + name + "] " + msg);
            }

            @Override
            public void warn(String msg) {
                Log.w(tag, "[" + name + "] " + msg);
            }

            @Override
            public void error(String msg) {
                Log.e(tag, "[" + name + "] " + msg);
            }
        };
    }
}
