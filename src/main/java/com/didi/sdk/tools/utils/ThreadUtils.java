/*
 * Sends work to a shared background pool or to the main thread, running it at once when the caller
 * is already there.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The UI thread and a background pool. */
public final class ThreadUtils {
    /**
     * A cached pool adds threads as needed, so tasks handed to execute may run in parallel.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void execute(Runnable r) {
        POOL.execute(r);
    }

    public static void runOnUiThread(Runnable r) {
        // On the main thread the runnable runs before this method returns; from other threads it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }
}
