/*
 * Answers the AppInfoProvider questions from the app's shared singletons: the session for the
 * token, the driver service for id and phone, location for city and coordinates, the environment
 * for the app key, ActivityProvider for activities, and the package manager for version data. The
 * getters keep no copies and read their source on every call, so the answers follow the current
 * session and location.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.appinfo.AppInfoData
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** The app's AppInfoProvider (listed in META-INF/services): values from the app's session and environment. */
@ServiceProvider(AppInfoProvider::class)
class DriverAppInfoProvider : AppInfoProvider {
    /**
     * A getter, so each read asks the package manager again for the app's own package with no
     * flags.
     */
    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    override fun getSingletonHolder(): AppInfoData? = null
    override fun getContext(): Context = AppContextProvider.getInstance().appContext
    override fun getUid(): String? = DriverInfoService.getInstance().pid()
    /**
     * ANDROID_ID stands in as the device id.
     */
    override fun getDeviceId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    override fun getToken(): String? = UserSession.getInstance().token
    override fun getAppKey(): String = AppEnvironment.getInstance().appId()
    override fun getCityId(): String = LocationProvider.getInstance().cityId.toString()
    override fun getCurrentActivity(): Activity? = ActivityProvider.getInstance().currentActivity
    /**
     * The top activity and the current activity are the same ActivityProvider value.
     */
    override fun getTopActivity(): Activity? = ActivityProvider.getInstance().currentActivity
    override fun getAppType(): Int = 0
    override fun getAppVersionName(): String? = packageInfo.versionName
    override fun getOsVersion(): String = Build.VERSION.RELEASE
    /**
     * Debug means the running app's flags carry FLAG_DEBUGGABLE.
     */
    override fun isDebug(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    override fun getLongitude(): Double = LocationProvider.getInstance().lng
    override fun getLatitude(): Double = LocationProvider.getInstance().lat
    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = packageInfo.versionCode
    /**
     * No city name, channel or AppInfoData holder is supplied.
     */
    override fun getCityName(): String? = null
    override fun getChannel(): String? = null
    override fun getPhoneNumber(): String? = DriverInfoService.getInstance().phone()
}
