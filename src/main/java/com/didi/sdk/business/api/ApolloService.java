package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** Toggle lookup with a change listener (toggles missing from the settings are off). */
public final class ApolloService {
    private static final ApolloService INSTANCE = new ApolloService();

    public static ApolloService getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        return ToggleServiceProvider.getInstance().getToggle(name, false, listener);
    }
}
