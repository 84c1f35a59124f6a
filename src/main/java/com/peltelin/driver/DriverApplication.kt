/*
 * Runs once per process and starts the SDKs in a fixed order: launch timing, application and
 * activity holders, analytics, remote toggles, toast and dialog services, tracking and pay-SDK
 * providers, DRN, voice and speech, messaging and push, security, broad orders, grey style, and
 * last the performance, network and offline-package tools. Order matters where a later step reads
 * what an earlier one set; the download provider, for example, takes its Application from
 * ApplicationHolder, which is filled at the very start.
 */
package com.peltelin.driver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.SecurityInitParams
import com.didi.sdk.business.api.SchemeJumper
import com.didi.sdk.business.api.SecurityReportService
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderPushListener
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.api.ToastConfig
import com.didi.sdk.business.view.DialogManager
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.tracklib.store.TrackerConfig
import com.peltelin.driver.tracker.TrackerHostContext
import com.kf.universal.base.provider.ProviderManager
import com.peltelin.driver.app.providerdelegate.HostExtrasProvider
import com.peltelin.driver.app.providerdelegate.HostParamsProvider
import com.didi.map.sdk.assistant.VersionLogger
import com.didi.map.sdk.assistant.business.PopupScenePresenter
import com.didi.map.sdk.assistant.business.WakeSceneManager
import com.didi.sdk.business.api.TTService
import com.didi.speech.res.SpeechResManager
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.sdk.poibase.MapPerfTracker
import com.peltelin.driver.drn.DrnInit
import com.didi.sdk.business.api.UrlProvider
import com.didi.sdk.business.api.messaging.MessageBus
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.business.core.msg.api.MsgCenter
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.peltelin.driver.message.HHCardFactory
import com.peltelin.driver.message.HHMsgData
import com.peltelin.driver.order_serving.ChargeFeePushListener
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import android.os.SystemClock
import com.didi.tools.performance.PerformanceFacade
import com.didi.tools.performance.launch.LaunchTracker
import com.didichuxing.pkg.download.core.PkgDownload
import com.didiglobal.teemo.Teemo
import com.peltelin.driver.app.third.jvmti.JvmtiInitHelper

/** The app's start: creates the program's services and sets them going. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Timing starts first, on the uptimeMillis clock, so that the app-create stage covers all
        // of onCreate.
        PerformanceFacade.putLaunchTime(LaunchTracker.STAGE_APP_CREATE, SystemClock.uptimeMillis())
        // Recorded as a cold launch, since Application.onCreate runs only when the process starts.
        MapPerfTracker.getInstance().recordAppLaunch(MapPerfTracker.coldLaunchType)
        // Filled before the rest, since providers such as DriverPkgDownloadProvider get the
        // Application from here.
        ApplicationHolder.getInstance().init(this)
        // Registered before any activity can be created; DriverAppInfoProvider answers the current
        // and top activity from ActivityProvider.
        registerActivityLifecycleCallbacks(ActivityProvider.getInstance())
        OmegaSDK.init(this)
        ApolloInitHelper.init(this)
        ErrorToast.getInstance().init(ToastConfig.build { setApp(this@DriverApplication) })
        DialogManager.getInstance().init(DialogConfig.build {
            setApp(this@DriverApplication)
            setCallback(object : DialogConfig.Callback {
                // Dialog actions are not reported anywhere.
                override fun notifyDialogAction(params: Map<String, Any?>) {}

                // The button's scheme is opened from the activity showing the dialog; a null
                // scheme is passed on as an empty string.
                override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) =
                    SchemeJumper.getInstance().jump(activity, buttonInfo.scheme.orEmpty())
            })
        })
        // The location SDK's context cache gets the Application.
        DAppContextCache.setApplicationContext(this)
        // TrackerHostContext serves as both the tracker context and its environment context.
        TrackerConfig.applyTrackerContext(TrackerHostContext)
        TrackerConfig.applyEnvContext(TrackerHostContext)
        // The pay SDK's common info (city and coordinates, token) and string params (app id,
        // package name) come from these host providers.
        ProviderManager.getInstance().registerCommonInfo(HostExtrasProvider())
        ProviderManager.getInstance().registerParams(HostParamsProvider())
        DrnInit.init(this)
        // voice assistant and speech
        VersionLogger.logVersion()
        WakeSceneManager.getInstance().register("popup", PopupScenePresenter())
        TTService.getInstance().init(this)
        SpeechResManager.instance.init(this)
        AudioRecorderInitHelper.init(this)
        // Message data and cards come from the app's own implementations.
        MsgCenter.init(MsgCenterConfig.build { msgData(HHMsgData()); cardFactory(HHCardFactory()) })
        // The MessageBus found through ServiceLoader gets the app and push host, the charge-fee
        // callback and the broad-order push listener, and only then start().
        ServiceLoader.load(MessageBus::class.java).get().run {
            registerAppInfo(PushConfig.build { app(this@DriverApplication); pushHost(UrlProvider.getInstance().getBaseUrl()) })
            registerCallback(ChargeFeePushListener())
            registerDpushListener(BroadOrderPushListener())
            start()
        }
        // When the loader finds no security report service, the safe call skips init.
        ServiceLoader.load(SecurityReportService::class.java).get()?.init(SecurityInitParams(this, true))
        BroadOrderManager.instance().init(BroadOrderBusinessConfig.build { setApp(this@DriverApplication) })
        // grey style: the server's flag, and each page greyed as it is created
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GreyStyleFlagStorage(this), GrayWhitePages.whitePages)
        // Only onActivityCreated does anything here: every created activity is passed to
        // GreyStyleManager.hookActivity.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = GreyStyleManager.hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // performance tools, offline packages, network environment
        JvmtiInitHelper.init(this)
        Teemo.init(this)
        // No arguments are passed; the app's PkgDownloadProvider is DriverPkgDownloadProvider,
        // marked as a service provider.
        PkgDownload.init()
        // The device model goes into the launch report as an extra.
        PerformanceFacade.putLaunchExtras(mapOf("model" to android.os.Build.MODEL))
        // Closing mark, on the same uptimeMillis clock as the opening stage, so that the two can
        // be subtracted to give the onCreate time.
        PerformanceFacade.putLaunchTime("app_created", SystemClock.uptimeMillis())
    }
}
