package com.didi.sdk.business.api;

import android.app.Application;

/** What the security-report service is started with: the app and whether it reports in COM mode. */
public final class SecurityInitParams {
    private final Application application;
    private final boolean comMode;

    public SecurityInitParams(Application application, boolean comMode) {
        this.application = application;
        this.comMode = comMode;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isComMode() {
        return comMode;
    }
}
