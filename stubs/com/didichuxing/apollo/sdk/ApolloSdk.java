// Stands in for the remote-toggle SDK's static toggle lookup (same store as Apollo).
package com.didichuxing.apollo.sdk;

public final class ApolloSdk {
    private ApolloSdk() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }
}
