package com.sdk.poibase;

/**
 * Supplies three texts: a display name, a summary and a hint, and the session token.
 */
public interface LabelProvider {
    String getToken();

    String displayName();

    String summary();

    String hint();
}
