/*
 * Installs app-supplied providers into the static holders through one cached manager.
 * registerCommonInfo stores a wrapper instead of the given ExtrasProvider, so extras read through
 * ExtrasHolder always hold a "token" key. registerParams stores its provider unchanged, and each
 * call replaces the earlier one.
 */
package com.kf.universal.base.provider;

import android.content.Context;

import com.kf.universal.base.holder.ExtrasHolder;
import com.kf.universal.base.provider.api.ExtrasProvider;
import com.kf.universal.base.provider.api.ParamsProvider;
import com.kf.universal.base.util.InstanceCache;

import java.util.HashMap;

public class ProviderManager {

    private ProviderManager() {}

    /**
     * InstanceCache reaches the private constructor reflectively, so all callers share one cached
     * instance.
     */
    public static ProviderManager getInstance() {
        return InstanceCache.getOrCreate(ProviderManager.class);
    }

    public void registerCommonInfo(final ExtrasProvider extrasProvider) {
        ExtrasHolder.setProvider(new ExtrasProvider() {
            @Override
            public HashMap<String, Object> getExtras(Context context) {
                HashMap<String, Object> result = new HashMap<>();
                String token = getToken(context);
                result.put("token", token);
                HashMap<String, Object> providedExtras = extrasProvider == null ? null : extrasProvider.getExtras(context);
                if (providedExtras != null) {
                    // Merged after the token, so a "token" key in the supplied map overrides it; a
                    // null provider yields only the token entry, set to "".
                    result.putAll(providedExtras);
                }
                return result;
            }

            @Override
            public String getToken(Context context) {
                return extrasProvider == null ? "" : extrasProvider.getToken(context);
            }
        });
    }

    public void registerParams(ParamsProvider paramsProvider) {
        com.kf.universal.base.holder.ParamsHolder.setInstance(paramsProvider);
    }
}
