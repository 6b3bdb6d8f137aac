/*
 * Starts the ad SDK once per process. The first `init` call stores the raw channel, pushes the log
 * flag, test-server flag and context into shared config, normalizes the channel and starts the
 * bootstrap. Later calls do nothing. `isInitialized` and `getChannel` expose the result, and
 * platform sources go straight to the platform manager.
 */
package com.cs.bd.business.ad.manager.sdk

import bootstrap.SdkBootstrap

import netconfig.NetworkConfig

import adrequest.InitInfo

import android.content.Context

import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformManager
import com.cs.bd.commerce.util.PrefsUtil

import java.util.concurrent.atomic.AtomicBoolean

import adproxy.AdSdkApi

import numberutil.NumberUtil

object AdSdkInitializer {
    fun addAdPlatformSource(source: AdSdkPlatformManager.Source) {
        AdSdkPlatformManager.addPlatformSource(source)
    }

    // <editor-fold defaultstate="collapsed" desc="init">

    private val sInitialized = AtomicBoolean(false)

    fun init(
        context: Context,
        goId: String,
        googleId: String,
        channel: String,
        installTime: Long,
        isShowLog: Boolean,
        isTestServer: Boolean
    ) {
        // `compareAndSet` lets only the first caller, on any thread, run this block. The flag is
        // set before the bootstrap starts, so it is already true while start runs.
        if (sInitialized.compareAndSet(false, true)) {
            // `getChannel` returns this raw string, not the normalized `srcChannel` that the
            // bootstrap gets.
            sChannel = channel
            val pkg = context.packageName
            val initInfo = InitInfo(installTime, "-1", false)
            PrefsUtil.debugEnabled = isShowLog
            NetworkConfig.isTestServer = isTestServer
            AdSdkApi.context = context

            // 渠道不是正整数时使用默认渠道 200
            val channelInt = NumberUtil.toInt(channel, 0)
            // Input that parses to 0 or less, or falls back to the default 0, becomes "200". For
            // example, "-5" gives "200".
            var srcChannel = if (channelInt <= 0) "200" else channelInt.toString()
            SdkBootstrap.start(context, pkg, goId, googleId, srcChannel, initInfo)
        }
    }

    fun isInitialized(): Boolean {
        return sInitialized.get()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="advertData">

    private var sChannel: String = "200"

    fun getChannel(): String {
        return sChannel
    }

    // </editor-fold>
}
