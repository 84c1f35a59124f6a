/*
 * Runs tasks on two lazily created shared pools: a one-thread pool that executes tasks one at a
 * time in submission order, and a cached pool that runs them concurrently. Each submit method is
 * synchronized and replaces its pool if it is missing or shut down, so the next task still runs.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    private static volatile ExecutorService fixedThreadPool;
    private static volatile ExecutorService cachedThreadPool;

    public static synchronized void executeOnFixedPool(Runnable runnable) {
        // The class lock keeps two threads from each creating a pool at the same time.
        if (fixedThreadPool == null || fixedThreadPool.isShutdown() || fixedThreadPool.isTerminated()) {
            fixedThreadPool = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        fixedThreadPool.execute(runnable);
    }

    public static synchronized void executeOnCachedPool(Runnable runnable) {
        if (cachedThreadPool == null || cachedThreadPool.isShutdown() || cachedThreadPool.isTerminated()) {
            cachedThreadPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedThreadPool.execute(runnable);
    }
}
