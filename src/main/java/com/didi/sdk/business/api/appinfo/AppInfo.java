/*
 * Exposes one process-wide AppInfoProvider that forwards every call to a delegate found once
 * through ServiceLoader. The nested holder class is initialized only on the first getInstance
 * call, so the lookup runs lazily and exactly once, with class initialization keeping it
 * thread-safe. When the lookup yields null, each method returns a fallback instead of throwing:
 * null for objects, false for isDebug, and zero for numbers.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class AppInfo implements AppInfoProvider {
    /**
     * Set only in the constructor and final, so whatever the lookup returned stays for the life of
     * the singleton.
     */
    private final AppInfoProvider delegate;

    /**
     * The JVM initializes this class, and so runs the AppInfo constructor, only when INSTANCE is
     * first read.
     */
    private static final class SingletonHolder {
        static final AppInfo INSTANCE = new AppInfo();
    }

    private AppInfo() {
        delegate = ServiceLoader.load(AppInfoProvider.class).get();
    }

    public static final AppInfo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getUid() {
        return delegate != null ? delegate.getUid() : null;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final String getAppKey() {
        return delegate != null ? delegate.getAppKey() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        return delegate != null ? delegate.getCurrentActivity() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final String getOsVersion() {
        return delegate != null ? delegate.getOsVersion() : null;
    }

    @Override
    public final boolean isDebug() {
        // Short-circuit evaluation keeps a null delegate from being dereferenced and yields false.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public final double getLongitude() {
        // A missing delegate gives 0.0, which callers cannot tell apart from a real coordinate of
        // zero.
        return delegate != null ? delegate.getLongitude() : 0.0D;
    }

    @Override
    public final double getLatitude() {
        return delegate != null ? delegate.getLatitude() : 0.0D;
    }

    @Override
    public final int getVersionCode() {
        return delegate != null ? delegate.getVersionCode() : 0;
    }

    @Override
    public final String getCityName() {
        return delegate != null ? delegate.getCityName() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getPhoneNumber() {
        return delegate != null ? delegate.getPhoneNumber() : null;
    }

    /**
     * Returns the delegate's AppInfoData and has no link to the private SingletonHolder class
     * above.
     */
    @Override
    public final AppInfoData getSingletonHolder() {
        return delegate != null ? delegate.getSingletonHolder() : null;
    }

    @Override
    public final String getCityId() {
        return delegate != null ? delegate.getCityId() : null;
    }

    @Override
    public final int getAppType() {
        // Zero is returned both when no delegate exists and when the delegate itself reports zero.
        return delegate != null ? delegate.getAppType() : 0;
    }

    @Override
    public final String getAppVersionName() {
        return delegate != null ? delegate.getAppVersionName() : null;
    }
}
