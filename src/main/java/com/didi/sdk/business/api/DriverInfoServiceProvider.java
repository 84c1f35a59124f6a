package com.didi.sdk.business.api;

/** Contracts of the driver-info service. */
public interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
