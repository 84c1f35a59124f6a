package com.peltelin.backend

import android.os.Looper
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/** Base of tests that reach the backend stand-in: starts it before the app's classes run. */
abstract class BackendTest {
    /** Replies come on the network thread and are handed to the main looper: run it until [done]. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no reply within 30 s" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }
}
