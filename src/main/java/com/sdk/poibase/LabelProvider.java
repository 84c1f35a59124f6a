package com.sdk.poibase;

/**
 * Supplies three texts: a display name, a summary and a hint.
 */
public interface LabelProvider {
    String displayName();

    String summary();

    String hint();
}
