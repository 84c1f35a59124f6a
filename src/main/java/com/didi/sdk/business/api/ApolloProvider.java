package com.didi.sdk.business.api;

/** Gives the app's toggle service. */
public final class ApolloProvider {
    private ApolloProvider() {
    }

    public static ToggleServiceProvider getService() {
        return ToggleServiceProvider.getInstance();
    }
}
