/*
 * Exposes network-state queries and change notifications through one process-wide object. init
 * runs its body only once and, from API 23 on, gives NetInfo a callback that passes each NetEvent
 * to every registered listener. Below API 23 no callback is installed, and the query methods
 * return fixed fallbacks instead. IP stack queries go to a TeemoJni instance that is created when
 * the object is first initialized. Listeners sit in a copy-on-write set, so adding or removing one
 * during dispatch does not disturb a loop that is already running.
 */
package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object Teemo {

    private var inited = AtomicBoolean(false)

    /**
     * Each listener is kept once.
     */
    private val netListeners = CopyOnWriteArraySet<NetListener>()

    const val TYPE_5G = "5G"

    const val TYPE_4G = "4G"

    const val TYPE_3G = "3G"

    const val TYPE_2G = "2G"

    const val TYPE_WIFI = "WIFI"

    const val TYPE_CELLULAR = "CELLULAR"

    const val TYPE_NONE = "UNKNOWN"

    fun init(context: Context) {
        // Only the first caller flips the flag, so concurrent or repeated calls return early and
        // NetInfo is initialized at most once.
        if (!inited.compareAndSet(false, true)) {
            return
        }
        // Below API 23 the flag is still set, but listeners are never notified.
        if (Build.VERSION.SDK_INT >= 23) {
            NetInfo.init(context) {
                for (listener in netListeners) {
                    listener.onChange(it)
                }
            }
        }
    }

    /**
     * 0 未知
     * 1 ipv4
     * 2 ipv6
     * 3 ipv4 + ipv6
     */
    fun ipStack(): Int = teemoJni.ipStack()

    /**
     * Codes 2 (IPv6 only) and 3 (dual) both count as IPv6 support.
     */
    fun supportIpv6(): Boolean = ipStack() >= 2

    fun ipStackStr(): String {
        // Any other code, including 0, falls through to "None".
        return when (ipStack()) {
            1 -> "IPv4"
            2 -> "IPv6"
            3 -> "Dual"
            else -> "None"
        }
    }

    @JvmStatic
    fun netType(): String {
        return if (Build.VERSION.SDK_INT >= 23) {
            NetInfo.netType()
        } else {
            TYPE_NONE
        }
    }

    @JvmStatic
    fun vpn(): String {
        return if (Build.VERSION.SDK_INT >= 23) {
            NetInfo.vpn()
        } else {
            ""
        }
    }

    @JvmStatic
    fun carrierName(): String {
        return if (Build.VERSION.SDK_INT >= 23) {
            NetInfo.carrierName()
        } else {
            ""
        }
    }

    @JvmStatic
    fun httpProxy(): String {
        return if (Build.VERSION.SDK_INT >= 23) {
            NetInfo.httpProxy()
        } else {
            ""
        }
    }

    @JvmStatic
    fun mobileSignalLevel(): Int {
        // -1 is the no-level value, the same as the NetEvent default.
        return if (Build.VERSION.SDK_INT >= 23) {
            NetInfo.mobileSignalLevel()
        } else {
            -1
        }
    }

    @JvmStatic
    fun addNetListener(listener: NetListener) {
        // Set semantics mean adding the same listener twice keeps one entry.
        netListeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: NetListener) {
        netListeners.remove(listener)
    }

    /**
     * Built with a null argument when the object is initialized, which can happen before init is
     * called.
     */
    private val teemoJni = TeemoJni().apply { init(null) }

    interface NetListener {
        fun onChange(state: NetEvent)
    }

    class NetEvent {
        var oldType: String = TYPE_NONE
        var newType: String = TYPE_NONE
        var oldCarrier: String = ""
        var newCarrier: String = ""
        var vpn: String = ""
        var httpProxy: String = ""
        var mobileSignalLevel: Int = -1

        override fun toString(): String {
            return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
        }
    }
}
