package com.didi.map.sdk.assistant.log;

import android.util.Log;

/** The voice assistant's log, written to the system log under each caller's tag. */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
