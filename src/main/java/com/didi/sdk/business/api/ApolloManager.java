/*
 * Wraps the toggle SDK in a singleton. setConfig hands an ApolloConfig's url, namespace and params
 * function to Apollo.init. refresh and the lookups then go to the SDK directly, or through
 * ToggleServiceProvider when a listener is given.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** Configures the toggle SDK and reads toggles from it. */
public final class ApolloManager {
    private static final ApolloManager INSTANCE = new ApolloManager();

    public static ApolloManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ApolloConfig config) {
        // Passing a method reference gives the SDK a callable instead of a single snapshot of the
        // map.
        Apollo.init(config.getUrl(), config.getNamespace(), config.getCommonParams()::invoke);
    }

    public void refresh() {
        Apollo.refresh();
    }

    public IToggle toggle(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        return ToggleServiceProvider.getInstance().getToggle(name, false, listener);
    }

    public IToggle get(String name) {
        return Apollo.getToggle(name);
    }
}
