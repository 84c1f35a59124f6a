package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.api.twohundredsixtyenvumup.twohundredsixtyenvumup.ToastConfig
import com.didi.sdk.business.view.DialogManager
import com.kf.universal.base.provider.ProviderManager
import com.peltelin.driver.app.providerdelegate.HostExtrasProvider
import com.peltelin.driver.app.providerdelegate.HostParamsProvider
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.apollo.ApolloInitHelper

/** The app's start: creates the program's services and sets them going. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ApplicationHolder.getInstance().init(this)
        registerActivityLifecycleCallbacks(ActivityProvider.getInstance())
        OmegaSDK.init(this)
        ApolloInitHelper.init(this)
        ErrorToast.getInstance().init(ToastConfig.build { setApp(this@DriverApplication) })
        DialogManager.getInstance().init(DialogConfig.build { setApp(this@DriverApplication) })
        ProviderManager.getInstance().registerCommonInfo(HostExtrasProvider())
        ProviderManager.getInstance().registerParams(HostParamsProvider())
        BroadOrderManager.instance().init(BroadOrderBusinessConfig.build { setApp(this@DriverApplication) })
    }
}
