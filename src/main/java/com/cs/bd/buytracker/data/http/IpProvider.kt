/*
 * Looks up a global IPv6 address on a new thread, keeps it in ipv6Address, and then calls the
 * callback on the main thread. The callback runs whether or not an address was found.
 */
package com.cs.bd.buytracker.data.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cs.bd.buytracker.Ipv6Callback
import java.net.Inet6Address
import java.net.NetworkInterface

/**
 * Finds the device's global IPv6 address off the main thread; the tracking requests carry it.
 */
object IpProvider {
    /**
     * Written by the lookup thread and read by request threads.
     */
    @Volatile
    var ipv6Address: String? = null
        private set

    fun fetchIPv6Address(context: Context, callback: Ipv6Callback) {
        Thread {
            ipv6Address = try {
                // Takes the first address that is IPv6 and not loopback, link-local or site-local.
                // substringBefore drops a zone suffix such as %wlan0.
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet6Address && !it.isLoopbackAddress && !it.isLinkLocalAddress && !it.isSiteLocalAddress }
                    ?.hostAddress?.substringBefore('%')
            } catch (e: Exception) {
                // Any failure while listing interfaces stores null, and the callback still
                // follows.
                null
            }
            Handler(Looper.getMainLooper()).post { callback.onIpv6Fetched(ipv6Address) }
        }.start()
    }
}
