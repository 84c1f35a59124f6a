/*
 * Connects a native fusion engine to location listeners and to slope, confidence and GNSS result
 * callbacks. start queues native setup on a shared worker thread, and that setup registers a
 * native listener whose fused locations pass through locationOutPutStrategy. stop queues a native
 * stop on the same worker. The running flag changes on the caller's thread as soon as the work is
 * queued, not when the native call finishes. Each fused location that passes the NaN and
 * correctness checks goes first to the location listeners, and then its extras drive the three
 * callback sets.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.InvalidLocationTracker
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VDRConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.check.LocationCheckUtils
import com.didichuxing.bigdata.dp.locsdk.common.log.helper.LogHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(service = DLocationPlugin::class, alias = "alias_didi_vdr")
open class VDRLocationPlugin : DLocationPlugin {

    companion object {
        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }

        /**
         * getInstance always returns this single object, created eagerly with the companion; the
         * constructor stays public, so other instances can still be built.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()
    }

    /**
     * Guards start and stop against queuing duplicate work; it reflects queued requests rather
     * than confirmed native state.
     */
    val isRunning by lazy { AtomicBoolean(false) }

    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }

    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }

    private val mLowConfidenceStatusCallBackList by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }

    private val mGnssCalResultCallBackList by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }

    /**
     * Both calls only queue work on the worker, so the stop runnable is queued ahead of the new
     * start runnable.
     */
    override fun reStart() {
        stop()
        start()
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }

        WorkerThread.getInstance()
            .execute(Runnable {
                // Config is read on the worker when the task runs, so a restart picks up the
                // values current at that moment.
                val useGnss = ApolloProxy.getInstance().getVdrFusionConfig().isUseGnss
                val fusionVersion = ApolloProxy.getInstance().getVdrFusionConfig().fusionVersion
                val is84 = ApolloProxy.getInstance().getVdrFusionConfig().is84

                LogHelper.write("ESKF start isMinSystem=" + VDRConfig.isMinSystem
                        + ", IS_DEBUG=false"
                        + ", isUseGnss=" + useGnss
                        + ", fusionVersion=" + fusionVersion
                        + ", is84=" + is84)

                // Native init precedes startVDR, and the ephemeris path and listener are applied
                // only after the engine is started.
                JniUtils.initWrapper(-2, false, VDRConfig.isMinSystem, useGnss, fusionVersion, is84)
                JniUtils.startVDR()

                // A previously recorded ephemeris path is reapplied only when one exists; an empty
                // path is skipped.
                if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                    JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
                }

                // A fresh native listener is registered on every start, and fused locations arrive
                // on whatever thread the native side calls from.
                NativeUtils.setFuseLocNativeListener(object: NativeUtils.FuseLocListener4Native {
                    override fun onFuseLocChanged(location: DLocation?) {
                        locationOutPutStrategy(location)
                    }
                })
            })

        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // StopRunnable holds no state, so the same object is queued on every stop.
        WorkerThread.getInstance().execute(StopRunnable)

        isRunning.set(false)
    }

    /**
     * Clears the flag without queuing a native stop, so a later start will initialize again.
     */
    override fun destroy() {
        super.destroy()

        isRunning.set(false)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)

        // Backed by a set, so registering the same listener twice keeps one entry and one
        // delivery.
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)

        mDLocationListenerList.remove(locationListener)
    }

    /**
     * 对回调数据做一些检查后再回调出去
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // A null location skips both checks and falls through, where every following ?. turns
        // delivery into a no-op.
        if (null != location && LocationCheckUtils.isNaNError(location)) {
            LogHelper.write("[ESKF] --> DLocation isNaNError")
            InvalidLocationTracker.track("Nan", location)
            return
        }

        if (null != location && !LocationCheckUtils.isLocCorrect(location)) {
            LogHelper.write("[ESKF] --> DLocation locCorrect")
            InvalidLocationTracker.track("Correct", location)
            return
        }

        // Location listeners are notified before any status callback sees the same fix.
        mDLocationListenerList.forEach { listener ->
            location?.let { listener.onLocationChanged(it) }
        }

        mSlopeStatusCallBackList.forEach { callback ->
            location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.let {
                // slopeStatus 1 maps to TUNNEL_IN and 0 to TUNNEL_OUT; any other value, or a
                // missing extra, sends nothing to this callback.
                when (it.slopeStatus) {
                    1 -> callback.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    0 -> callback.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                }
            }
        }

        mLowConfidenceStatusCallBackList.forEach { callback ->
            location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.let {
                // lowConfidenceStatus 1 reports LOW and 0 reports HIGH; other values are ignored.
                when (it.lowConfidenceStatus) {
                    1 -> callback.onStatus(LowConfidenceStatusEnum.LOW)
                    0 -> callback.onStatus(LowConfidenceStatusEnum.HIGH)
                    else -> {}
                }
            }
        }

        mGnssCalResultCallBackList.forEach { callback ->
            var resultExtra: DLocationExtraGNSSCalInfo? = null
            location?.let { location ->
                (location.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] as? DLocationExtraGNSSCalInfo)?.let {
                    resultExtra = it
                }
            }

            resultExtra?.let {
                callback.onResult(it)
            }
        }
    }

    /**
     * Callback registrations are independent of start and stop and stay in place across restarts
     * until removed.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackList.remove(gnssCalResultCallBack)
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, //出隧道
        TUNNEL_IN, //进隧道
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    /**
     * 关闭Runnable
     */
    private object StopRunnable : Runnable {
        /**
         * Runs on the worker thread, after any earlier queued start or stop work.
         */
        override fun run() {
            LogHelper.write("ESKF stop")
            JniUtils.stopVDR()
        }
    }
}
