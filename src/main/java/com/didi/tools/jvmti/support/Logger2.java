/*
 * Holds one process-wide logger that callers reach through getInstance and then call at one of
 * five levels; setInstance swaps the implementation for all later getInstance calls. In
 * LogcatLogger each level method writes the raw message to logcat only when the call's level
 * reaches the configured threshold, then passes the message, with any first throwable's stack
 * trace added, to a second logger from LoggerFactory.
 */
package com.didi.tools.jvmti.support;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.logging.Logger;

/**
 * Logs to logcat at or above the configured level and always forwards the message to the coverage logger.
 */
public abstract class Logger2 {

    private static volatile Logger2 instance;

    public static synchronized void setInstance(Logger2 logger) {
        instance = logger;
    }

    /**
     * Creates a LogcatLogger with a DEBUG threshold on the first call if none was set; being
     * synchronized, concurrent first calls still create only one.
     */
    public static synchronized Logger2 getInstance() {
        if (instance == null) {
            instance = new LogcatLogger(Log.DEBUG);
        }
        return instance;
    }

    public Logger2(int level) {
    }

    public abstract void verbose(String tag, String msg, Throwable... tr);

    public abstract void debug(String tag, String msg, Throwable... tr);

    public abstract void info(String tag, String msg, Throwable... tr);

    public abstract void warn(String tag, String msg, Throwable... tr);

    public abstract void error(String tag, String msg, Throwable... tr);

    public static class LogcatLogger extends Logger2 {

        /**
         * Receives every message, whatever the threshold, under the names "jvmti" and "coverage".
         */
        private final Logger logger = LoggerFactory
                .getLogger("jvmti", "coverage");


        private final int level;

        public LogcatLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override
        public void verbose(String tag, String msg, Throwable... tr) {
            final String message = buildMessage(msg, tr);
            // Log priorities rise from VERBOSE to ERROR, so a logger built with DEBUG skips this
            // branch but writes debug, info, warn and error calls.
            if (level <= Log.VERBOSE) {
                // Only the first throwable reaches logcat; any further ones are ignored here and
                // in buildMessage.
                if (tr.length >= 1) {
                    Log.v(tag, msg, tr[0]);
                } else {
                    Log.v(tag, msg);
                }
            }
            // Verbose calls are forwarded at debug level, as the forwarding logger gets no
            // separate verbose call here.
            logger.debug(message);
        }

        @Override
        public void debug(String tag, String msg, Throwable... tr) {
            final String message = buildMessage(msg, tr);
            if (level <= Log.DEBUG) {
                if (tr.length >= 1) {
                    Log.d(tag, msg, tr[0]);
                } else {
                    Log.d(tag, msg);
                }
            }
            logger.debug(message);
        }

        @Override
        public void info(String tag, String msg, Throwable... tr) {
            final String message = buildMessage(msg, tr);
            if (level <= Log.INFO) {
                if (tr.length >= 1) {
                    Log.i(tag, msg, tr[0]);
                } else {
                    Log.i(tag, msg);
                }
            }
            logger.info(message);
        }

        @Override
        public void warn(String tag, String msg, Throwable... tr) {
            final String message = buildMessage(msg, tr);
            if (level <= Log.WARN) {
                if (tr.length >= 1) {
                    Log.w(tag, msg, tr[0]);
                } else {
                    Log.w(tag, msg);
                }
            }
            logger.warn(message);
        }

        @Override
        public void error(String tag, String msg, Throwable... tr) {
            final String message = buildMessage(msg, tr);
            if (level <= Log.ERROR) {
                if (tr.length >= 1) {
                    Log.e(tag, msg, tr[0]);
                } else {
                    Log.e(tag, msg);
                }
            }
            logger.error(message);
        }

        /**
         * With one or more throwables, "load failed" becomes "load failed error:" followed by the
         * first throwable's stack trace; with none, the message is returned unchanged.
         */
        private String buildMessage(String message, Throwable... tr) {
            if (tr.length != 0) {
                message = message + " error:" + Log.getStackTraceString(tr[0]);
            }
            return message;
        }
    }
}
