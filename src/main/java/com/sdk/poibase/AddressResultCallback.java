package com.sdk.poibase;

/** Callback of the address picker, held by AddressParam. */
public interface AddressResultCallback {
}
