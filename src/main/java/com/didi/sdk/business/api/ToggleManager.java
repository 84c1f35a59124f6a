/*
 * Singleton that registers a listener for later changes of the named toggle and returns its
 * current value. It hands the caller's default to ToggleServiceProvider instead of always using
 * false.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** Toggle lookup with a change listener. */
public final class ToggleManager {
    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, boolean defaultAllow, ToggleServiceProvider.OnToggleChangedListener listener) {
        return ToggleServiceProvider.getInstance().getToggle(name, defaultAllow, listener);
    }
}
