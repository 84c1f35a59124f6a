/*
 * Contract for components that accept a WebCallback through register.
 */
package com.kf.universal.base.provider.api;

import com.kf.universal.base.web.WebCallback;

public interface WebRegistrar {

    void register(WebCallback webCallback);
}
