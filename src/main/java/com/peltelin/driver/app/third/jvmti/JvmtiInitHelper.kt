/*
 * init copies the allow state and four experiment params of the remote toggle into JvmtiConfig. It
 * then reads the stored values back to decide whether coverage is on, and the result goes only to
 * the log. Coverage is on when the toggle allows it, this Build.MODEL is not in the
 * comma-separated disabled list, and the stored build version equals the app's versionName.
 */
package com.peltelin.driver.app.third.jvmti

import android.app.Application
import android.os.Build
import com.didi.tools.jvmti.support.JvmtiConfig
import com.didi.tools.jvmti.support.Logger2
import com.didichuxing.apollo.sdk.Apollo

/**
 * Keeps the coverage settings of the remote toggle "jvmti_coverage" in the JVMTI settings store and
 * tells whether coverage runs on this device and build.
 */
object JvmtiInitHelper {
    private const val TAG = "jvmti"

    @JvmStatic
    fun init(app: Application) {
        val toggle = Apollo.getToggle("jvmti_coverage")
        val params = toggle.experiment
        val config = JvmtiConfig.getInstance(app)
        config.putBoolean(JvmtiConfig.ENABLE_JVMTI, toggle.allow())
        config.putString(JvmtiConfig.KEY_DISABLE_PHONE_MODEL, params.getStringParam(JvmtiConfig.KEY_DISABLE_PHONE_MODEL, ""))
        config.putString(JvmtiConfig.KEY_BUILD_VERSION, params.getStringParam(JvmtiConfig.KEY_BUILD_VERSION, ""))
        // Example: a param of "a,,b" is stored as {"a", "b"}, and an absent param is stored as an
        // empty set.
        config.putStringSet(JvmtiConfig.KEY_ENABLE_FUNCTIONS,
            params.getStringParam(JvmtiConfig.KEY_ENABLE_FUNCTIONS, "").split(',').filter { it.isNotEmpty() }.toSet())
        // The interval is stored as 0 when the experiment has no such param.
        config.putLong(JvmtiConfig.KEY_COVERAGE_INTERVAL, params.getParam(JvmtiConfig.KEY_COVERAGE_INTERVAL, 0L))
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // Example: a disabled list of "X,Y" on a device whose model is "Y" turns coverage off,
        // whatever the toggle says.
        val on = config.getBoolean(JvmtiConfig.ENABLE_JVMTI, false) &&
            Build.MODEL !in config.getString(JvmtiConfig.KEY_DISABLE_PHONE_MODEL, "").split(',') &&
            config.getString(JvmtiConfig.KEY_BUILD_VERSION, version) == version
        Logger2.getInstance().info(TAG, "coverage ${if (on) "on" else "off"} for ${Build.MODEL} $version")
    }
}
