/*
 * Reads the active network through the deprecated NetworkInfo API. A null context, a missing
 * service or no active network all mean no network.
 */
package com.cs.bd.framework.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * 网络状态
 */
object NetworkUtils {
    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context?): NetworkInfo? =
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean = activeNetwork(context)?.isConnected == true

    /** 当前网络类型名，如 WIFI、MOBILE；无网络时为 NONE */
    @Suppress("DEPRECATION")
    fun getNetWorkTypeName(context: Context): String = activeNetwork(context)?.typeName ?: "NONE"
}
