package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The app's remote-toggle service, over the toggle SDK. */
public final class ToggleServiceProvider {
    public interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final ToggleServiceProvider INSTANCE = new ToggleServiceProvider();

    public static ToggleServiceProvider getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    /** Listens to later changes of the toggle and returns its current value. */
    IToggle getToggle(String name, boolean defaultAllow, OnToggleChangedListener listener) {
        Apollo.addToggleListener(name, listener::onToggleChanged);
        return Apollo.getToggle(name, defaultAllow);
    }
}
