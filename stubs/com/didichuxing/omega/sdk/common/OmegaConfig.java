// Stands in for the tracking SDK's configuration: IS_INIT turns true once OmegaSDK.init ran.
package com.didichuxing.omega.sdk.common;

public final class OmegaConfig {
    public static boolean IS_INIT = false;

    private OmegaConfig() {
    }
}
