/*
 * Exposes two integer codes, a status code and a result code.
 */
package com.sdk.poibase;

public interface ResultCodeProvider {
    int statusCode();

    int resultCode();
}
