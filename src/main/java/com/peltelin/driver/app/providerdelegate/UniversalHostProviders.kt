package com.peltelin.driver.app.providerdelegate

import android.content.Context
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.kf.universal.base.provider.api.ExtrasProvider
import com.kf.universal.base.provider.api.ParamsProvider

/** The driver's session and place, handed to the universal (pay/auth) SDK as its common info. */
class HostExtrasProvider : ExtrasProvider {
    override fun getExtras(context: Context): HashMap<String, Any> = LocationProvider.getInstance().let {
        hashMapOf("city_id" to it.cityId, "lat" to it.lat, "lng" to it.lng)
    }

    override fun getToken(context: Context): String? = UserSession.getInstance().token
}

/** The app's ids, as the universal SDK's string params. */
class HostParamsProvider : ParamsProvider {
    override fun getParams(): HashMap<String, String> = AppEnvironment.getInstance().let {
        hashMapOf("app_id" to it.appId(), "package_name" to it.packageName())
    }
}
