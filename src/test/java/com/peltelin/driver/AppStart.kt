/*
 * Checks a single thing, that the configured Application is DriverApplication; everything else is
 * printed for a reader. It prints the backend URL taken from the driver.server.url system property
 * and the activity's title. It then prints MainActivity's visible view tree depth-first through
 * the recursive print helper, one line per view, indented two spaces for each level.
 */
package com.peltelin.driver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.peltelin.backend.BackendTest

/** The app's start in its host here: starts the backend stand-in, the Application and MainActivity, and prints the screen. */
@RunWith(RobolectricTestRunner::class)
class AppStart : BackendTest() {
    @Test fun start() {
        println("== backend at ${System.getProperty("driver.server.url")}")
        assertTrue(RuntimeEnvironment.getApplication() is DriverApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        // A hidden view ends the walk at that point, so neither it nor any of its children is
        // printed.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // Ids of zero or below, such as View.NO_ID, are skipped; getResourceEntryName throws for
        // ids it cannot resolve, and runCatching turns that into no name.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
