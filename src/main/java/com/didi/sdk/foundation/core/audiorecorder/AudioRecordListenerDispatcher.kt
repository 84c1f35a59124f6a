/*
 * Routes callbacks from the audio recorder, the uploader and the business managers (login, online
 * state, order serving, TTS) to subscribers inside the app. Each event handler first updates
 * AppContext's recordController and reporter where relevant, then notifies a snapshot of one
 * listener set. Every listener category has its own lazily created synchronized HashSet with
 * register and unregister methods that log the change. Business events only arrive after
 * registerBizManagerListeners has run, and unregisterBizManagerListeners detaches from them again.
 * Recorder and uploader callbacks arrive through whatever component holds this object as their
 * listener.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections

/**
 * 语音服务的监听回调分发器。
 */
internal class AudioRecordListenerDispatcher(
    private val _acquirePassportManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager?,
    private val _acquireOnlineStateManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager?,
    private val _acquireOrderServingManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager?,
    private val _acquireTtsService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService?
) : AudioRecorder.RecordListener,
    AudioRecorder.DurationChangedListener,
    AudioRecorder.OnErrorListener,
    com.didi.sdk.audiorecorder.helper.AudioUploader.UploadListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener {

    //<editor-fold desc="注册监听事件">
    /**
     * 初始化注册各业务管理器。
     */
    fun registerBizManagerListeners() {
        // Each supplier is called again here rather than cached, so this registers with whichever
        // manager the supplier returns now. A null result skips that registration without any
        // error.
        _acquirePassportManager()?.register(this)
        _acquireOnlineStateManager()?.register(this)
        // This object implements both order-serving listener interfaces, so the casts choose which
        // listener role is passed. That is why the supplier is called twice, once for each role.
        _acquireOrderServingManager()?.register(this as AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener)
        _acquireOrderServingManager()?.register(this as AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener)
        _acquireTtsService()?.register(this)
    }

    /**
     * 解注册各业务管理器。
     */
    fun unregisterBizManagerListeners() {
        // Mirrors the registration sequence and its casts. Each manager is fetched from its
        // supplier again at this point.
        _acquirePassportManager()?.unregister(this)
        _acquireOnlineStateManager()?.unregister(this)
        _acquireOrderServingManager()?.unregister(this as AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener)
        _acquireOrderServingManager()?.unregister(this as AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener)
        _acquireTtsService()?.unregister(this)
    }


    /**
     * Being a HashSet, a listener that is registered twice is stored once, and a single unregister
     * removes it. Notification order among listeners is unspecified.
     */
    private val recordListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordStateListener>()) }

    fun registerRecordListener(listener: AudioRecordStateListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        recordListeners.add(listener)
    }

    fun unregisterRecordListener(listener: AudioRecordStateListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        // Removing a listener that was never registered does nothing.
        recordListeners.remove(listener)
    }

    /**
     * recordController is told before the subscribers are notified, so any controller state change
     * has already happened when they run.
     */
    override fun onRecordStart() {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        AppContext.recordController().onRecordingStarted()
        // The ArrayList copy is taken through the synchronized set's toArray, which holds the
        // set's lock. The callbacks then run on the snapshot without the lock, so a listener may
        // register or unregister during its callback without breaking the iteration. Every
        // dispatch method below uses this pattern.
        ArrayList(recordListeners).forEach {
            it.onAudioRecordStart()
        }
    }

    override fun onRecordResume() {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // Resuming counts as started for the controller, the same as onRecordStart. Only the
        // subscriber callback differs.
        AppContext.recordController().onRecordingStarted()
        ArrayList(recordListeners).forEach {
            it.onAudioRecordResume()
        }
    }

    override fun onRecordPause() {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both map to onRecordingStopped. Subscribers can still tell them apart
        // through onAudioRecordPause and onAudioRecordStop.
        AppContext.recordController().onRecordingStopped()
        ArrayList(recordListeners).forEach {
            it.onAudioRecordPause()
        }
    }

    override fun onRecordStop() {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AppContext.recordController().onRecordingStopped()
        ArrayList(recordListeners).forEach {
            it.onAudioRecordStop()
        }
    }


    /**
     * Error listeners live in their own set, so they are notified only by onError and never by the
     * state callbacks.
     */
    private val recordErrorListeners by lazy { Collections.synchronizedSet(HashSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener>()) }

    fun registerRecordErrorListener(listener: com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    override fun onError(errCode: Int) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // A recorder error also marks recording as stopped before the unchanged errCode is
        // forwarded.
        AppContext.recordController().onRecordingStopped()
        ArrayList(recordErrorListeners).forEach {
            it.onError(errCode)
        }
    }


    private val recordDurationListeners by lazy { Collections.synchronizedSet(HashSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener>()) }

    fun registerRecordDurationListener(listener: com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    /**
     * Duration ticks pass the value straight to duration listeners. Nothing is logged, and the
     * controller and reporter are not involved.
     */
    override fun onRecordTimeTick(duration: Int) {
        ArrayList(recordDurationListeners).forEach {
            it.onTimeTick(duration)
        }
    }


    private val micPermissionListeners by lazy { Collections.synchronizedSet(HashSet<MicPermissionCheckCallback>()) }

    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        micPermissionListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionListeners.remove(listener)
    }

    /**
     * This is not a recorder callback but a public method that an outside caller must invoke. A
     * grant enables recording in the controller and reports true before telling listeners.
     */
    fun notifyMicPermissionGranted() {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        AppContext.recordController().onRecordEnabled()
        AppContext.reporter().reportMicPermission(true)
        ArrayList(micPermissionListeners).forEach {
            it.onPermissionGranted()
        }
    }

    /**
     * A denial disables recording in the controller and reports false, which mirrors
     * notifyMicPermissionGranted.
     */
    fun notifyMicPermissionDenied() {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        AppContext.recordController().onRecordDisabled()
        AppContext.reporter().reportMicPermission(false)
        ArrayList(micPermissionListeners).forEach {
            it.onPermissionDenied()
        }
    }


    private val uploadListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordUploadListener>()) }

    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        uploadListeners.add(listener)
    }

    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        uploadListeners.remove(listener)
    }

    /**
     * The reporter receives the full RecordResult. Listeners receive only the reduced
     * SimpleRecord.
     */
    override fun onUploadSuccess(recordResult: RecordResult) {
        AppContext.logger()
            .info("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        AppContext.reporter()
            .reportUploadSuccess(recordResult)
        // convert2Simple is called inside the loop, so each listener gets its own SimpleRecord
        // instance built from the same result.
        ArrayList(uploadListeners).forEach { it.onSuccess(convert2Simple(recordResult)) }
    }

    /**
     * errNo and the possibly null throwable are passed unchanged to the reporter and to every
     * upload listener.
     */
    override fun onUploadFailure(
        recordResult: RecordResult,
        errNo: Int, throwable: Throwable?
    ) {
        AppContext.logger()
            .info("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        AppContext.reporter()
            .reportUploadFailure(recordResult, errNo, throwable)
        ArrayList(uploadListeners).forEach { it.onFail(convert2Simple(recordResult), errNo, throwable) }
    }

    /**
     * The seven getters are passed by position, so their order must match the parameter order of
     * the SimpleRecord constructor.
     */
    private fun convert2Simple(result: RecordResult): AudioRecordUploadListener.SimpleRecord {
        with(result) {
            return AudioRecordUploadListener.SimpleRecord(
                getRecordId(),
                getOrderId(),
                getFilePath(),
                getStartTime(),
                getEndTime(),
                getDuration(),
                getUploadUrl()
            )
        }
    }


    private val loginStateListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>()) }

    fun registerLoginStateChangedListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    /**
     * Dispatch order is log, then the controller (onLogin or onLogout), then the reporter, then
     * the registered login listeners.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        AppContext.logger()
            .info("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        with(AppContext.recordController()) {
            if (isLogin) onLogin() else onLogout()
        }
        AppContext.reporter().reportLoginState(isLogin)
        ArrayList(loginStateListeners).forEach {
            it.onLoginStateChanged(isLogin)
        }
    }


    private val onlineStateListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>()) }

    fun registerOnlineStateChangedListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    /**
     * triggeredBySetOnline only changes the log text and is forwarded to the reporter and
     * listeners. The controller's response depends on isOnline alone.
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        AppContext.logger()
            .info("AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")
        with(AppContext.recordController()) {
            // Going online or offline calls the same onRecordEnabled and onRecordDisabled as the
            // mic permission events, so both sources act on the same controller switch.
            if (isOnline) onRecordEnabled() else onRecordDisabled()
        }
        AppContext.reporter().reportOnlineState(isOnline, triggeredBySetOnline)
        ArrayList(onlineStateListeners).forEach {
            it.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }
    }


    private val servingStateListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>()) }

    fun registerTravelServingStateChangedListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        servingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        servingStateListeners.remove(listener)
    }

    override fun onTravelBegin() {
        AppContext.logger()
            .info("AudioRecordListenerDispatcher -> 行程开始服务")
        // Travel begin and end update the controller and then go only to servingStateListeners.
        // The reporter is not called for these events.
        AppContext.recordController().onTravelBegin()
        ArrayList(servingStateListeners).forEach { it.onTravelBegin() }
    }

    /**
     * order may be null and is forwarded as is to listeners. The controller's onTravelEnd receives
     * no order.
     */
    override fun onTravelEnd(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder?) {
        AppContext.logger()
            .info("AudioRecordListenerDispatcher -> 行程停止服务")
        AppContext.recordController().onTravelEnd()
        ArrayList(servingStateListeners).forEach { it.onTravelEnd(order) }
    }


    private val orderOrStateListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>()) }

    fun registerOrderOrStateChangeListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    /**
     * This is a pure pass-through with no controller or reporter update. The order is non-null
     * here, so order.getOrderId() in the log needs no null check.
     */
    override fun onOrderOrStateChanged(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.getOrderId()}")
        ArrayList(orderOrStateListeners).forEach {
            it.onOrderOrStateChanged(order)
        }
    }


    private val ttsListeners by lazy { Collections.synchronizedSet(HashSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>()) }

    fun registerTtsListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener) {
        AppContext.logger().info("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    /**
     * TTS events are forwarded without logging or checks. ttsData may be null, and len is passed
     * unchanged, so listeners must handle both.
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        ArrayList(ttsListeners).forEach {
            it.onTtsStart(taskId, ttsData, len)
        }
    }

    /**
     * Only the taskId is passed on when TTS stops, letting listeners match it against the one they
     * got from onTtsStart.
     */
    override fun onTtsStop(taskId: Int) {
        ArrayList(ttsListeners).forEach {
            it.onTtsStop(taskId)
        }
    }

}
