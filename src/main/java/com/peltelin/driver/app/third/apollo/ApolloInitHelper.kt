/*
 * Sets up the remote config manager with a fixed endpoint, namespace and a supplier of common
 * parameters describing the device, driver and app. The object also listens for login state
 * changes and asks the manager to refresh on each one. init must run before that listener is
 * registered and before any refresh can be triggered.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import kotlin.jvm.JvmStatic

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val BASE_URL: String = "https://config.example/";
    private const val NAMESPACE: String = "gulf_driver";

    @JvmStatic
    public fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this);
        ApolloManager.getInstance().setConfig(
            ApolloConfig.Builder()
                .context(app)
                .url(BASE_URL)
                .namespace(NAMESPACE)
                .commonParams {
                    val args = mutableMapOf<String, Any?>();
                    args["model"] = DeviceInfo.getInstance().model();
                    args["car_level"] = DriverInfoService.getInstance().carLevel() ?: "";
                    args["registered_city"] = DriverInfoService.getInstance().registeredCity() ?: "";
                    args["app_id"] = AppEnvironment.getInstance().appId();
                    args["company_id"] = AppEnvironment.getInstance().companyId();
                    args["package_name"] = AppEnvironment.getInstance().packageName();
                    args["pid"] = DriverInfoService.getInstance().pid();
                    args;
                }.build()
        );
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // Runs for both login and logout because isLogin is not checked.
        ApolloManager.getInstance().refresh();
    }
}
