// Stand-in for the native VDR/ESKF fusion engine (JNI, not available here). A plain engine: while
// started it is fed the device's GNSS fixes (Android's LocationManager, context from the location
// SDK's cache) and turns each into a fused DLocation with VDR extras: low confidence when the fix is
// worse than 30 m, tunnel-in when GNSS is lost (worse than 100 m) and tunnel-out when it comes back,
// and, with GNSS in use, a calibration result on the first fix of 10 m or better.
package com.didi.flp.v3.jni

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

object JniUtils {
    private var useGnss = false
    private var inTunnel = false
    private var calibrated = false
    private var feed: LocationListener? = null
    private var ephFilePath: String? = null

    fun initWrapper(mode: Int, debug: Boolean, isMinSystem: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) {
        this.useGnss = useGnss
        inTunnel = false
        calibrated = false
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    fun startVDR() {
        val lm = DAppContextCache.getApplicationContext()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        if (feed != null) return
        val listener = LocationListener { fuse(it) }
        feed = listener
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
    }

    @Synchronized
    fun stopVDR() {
        val listener = feed ?: return
        feed = null
        (DAppContextCache.getApplicationContext()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(listener)
    }

    fun setEphFilePath(path: String) {
        ephFilePath = path
    }

    private fun fuse(fix: Location) {
        val lost = fix.accuracy > 100
        val slope = when {
            lost && !inTunnel -> 1
            !lost && inTunnel -> 0
            else -> -1
        }
        inTunnel = lost
        val fused = DLocation(fix.latitude, fix.longitude, fix.accuracy, fix.speed, fix.time)
        fused.dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(slope, if (fix.accuracy > 30) 1 else 0)
        if (useGnss && !calibrated && fix.accuracy <= 10) {
            calibrated = true
            fused.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] = DLocationExtraGNSSCalInfo()
        }
        NativeUtils.listener?.onFuseLocChanged(fused)
    }
}
