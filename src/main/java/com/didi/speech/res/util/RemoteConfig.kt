package com.didi.speech.res.util

import com.didi.sdk.business.api.ToggleServiceProvider

/** Speech settings from the remote toggles: whether a toggle is on, and its parameters. */
object RemoteConfig {
    @JvmStatic fun getBoolean(name: String): Boolean = ToggleServiceProvider.getInstance().getToggle(name, false).allow()

    @JvmStatic fun <T> getValue(name: String, key: String, default: T): T =
        ToggleServiceProvider.getInstance().getToggle(name, false).experiment.getParam(key, default)
}
