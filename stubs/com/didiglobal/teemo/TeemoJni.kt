// Stands in for the network lib's native probe (JNI): the IP stack is read from this device's
// network interfaces (0 none, 1 IPv4, 2 IPv6, 3 both; loopback and link-local addresses don't count).
package com.didiglobal.teemo

import java.net.Inet4Address
import java.net.NetworkInterface

class TeemoJni {
    fun init(config: Any?) {}

    fun ipStack(): Int {
        val addresses = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().filter { it.isUp }
            .flatMap { it.inetAddresses.toList() }.filter { !it.isLoopbackAddress && !it.isLinkLocalAddress }
        return (if (addresses.any { it is Inet4Address }) 1 else 0) + (if (addresses.any { it !is Inet4Address }) 2 else 0)
    }
}
