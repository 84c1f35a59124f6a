/*
 * Tracks the device's network type, carrier, VPN, proxy and signal level. init must run first: it
 * gets the system services, records the current type and carrier as the baseline, and registers a
 * default-network callback. Each callback re-reads the current state, and only a change of type or
 * carrier updates the baseline, is logged and reaches onChange.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.didiglobal.teemo.log.Log

/** The network environment read from the system (API 23+); each change of net type or carrier is reported. */
internal object NetInfo {
    /**
     * lateinit: netType, vpn, httpProxy and the other readers throw until init has run.
     */
    private lateinit var cm: ConnectivityManager
    private lateinit var tm: TelephonyManager
    /**
     * Type and carrier last reported, compared against on each callback.
     */
    private var lastType = Teemo.TYPE_NONE
    private var lastCarrier = ""

    fun init(context: Context, onChange: (Teemo.NetEvent) -> Unit) {
        cm = context.getSystemService(ConnectivityManager::class.java)
        tm = context.getSystemService(TelephonyManager::class.java)
        // Taking the baseline here means the first callback reports only a real change since init.
        lastType = netType()
        lastCarrier = carrierName()
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // A change of capabilities and a lost network both re-read the state.
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = changed()

            override fun onLost(network: Network) = changed()

            // Callbacks may come from different threads; locking on the callback object keeps the
            // read and write of lastType and lastCarrier together.
            @Synchronized
            private fun changed() {
                val event = Teemo.NetEvent().apply {
                    // The state is read from the system now, not from the network passed to the
                    // callback.
                    oldType = lastType; newType = netType(); oldCarrier = lastCarrier; newCarrier = carrierName()
                    vpn = vpn(); httpProxy = httpProxy(); mobileSignalLevel = mobileSignalLevel()
                }
                // VPN, proxy or signal changes alone report nothing. For example, WiFi to WiFi
                // with a new proxy returns here.
                if (event.oldType == event.newType && event.oldCarrier == event.newCarrier) return
                lastType = event.newType
                lastCarrier = event.newCarrier
                Log.i(TAG, "net changed: $event")
                onChange(event)
            }
        })
    }

    /**
     * null when there is no active network or its capabilities can't be read.
     */
    private fun caps() = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }

    fun netType(): String {
        // WiFi is checked first, so a network with both WiFi and cellular transports counts as
        // WiFi; any other transport counts as none.
        val caps = caps() ?: return Teemo.TYPE_NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Teemo.TYPE_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType()
            else -> Teemo.TYPE_NONE
        }
    }

    /** The generation of the mobile data network; without the phone-state permission only "cellular". */
    private fun cellularType(): String = when (try { tm.dataNetworkType } catch (e: SecurityException) { -1 }) {
        // NR, the 5G radio, maps to 5G.
        TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
        // IWLAN also counts as 4G.
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> Teemo.TYPE_4G
        // UMTS, EVDO, HSPA, eHRPD and TD-SCDMA radios map to 3G.
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Teemo.TYPE_3G
        // Older radios map to 2G. Any other value, including unknown and the -1 from a missing
        // permission, gives TYPE_CELLULAR.
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> Teemo.TYPE_2G
        else -> Teemo.TYPE_CELLULAR
    }

    /** "1" when the active network runs through a VPN, "0" when not, "" with no network. */
    fun vpn(): String = caps()?.let { if (it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) "1" else "0" } ?: ""

    /**
     * A null operator name becomes "", so the carrier comparison in changed works with plain
     * strings.
     */
    fun carrierName(): String = tm.networkOperatorName.orEmpty()

    /** "host:port" of the network's HTTP proxy, "" without one. */
    fun httpProxy(): String = cm.defaultProxy?.let { "${it.host}:${it.port}" } ?: ""

    /** 0..4, or -1 when unknown (before API 28). */
    fun mobileSignalLevel(): Int = if (Build.VERSION.SDK_INT >= 28) tm.signalStrength?.level ?: -1 else -1
}
