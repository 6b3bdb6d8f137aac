package com.cs.bd.business.ad.platforms.topon

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper

/**
 * Base of the TopOn wrappers: the SDK may report a load before the ad is ready to show, so the
 * result waits for readiness.
 */
abstract class TopOnAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    AdSdkPlatformAdWrapper(activity, adVirtualId, adRealId) {

    override fun createTag(): String {
        // For example, TopOnSplashAdWrapper with virtual id 5 gives "TopOn_SPLASH_[5]".
        return "TopOn_" + javaClass.simpleName.uppercase()
            .replace("TOPON", "").replace("ADWRAPPER", "") + "_[$adVirtualId]"
    }

    /**
     * Polled on the main thread by waitForAdReady.
     */
    abstract val isAdReady: Boolean

    /**
     * Runs [block] once the ad is ready, polling every 100 ms, or when [timeoutMs] is up.
     */
    fun waitForAdReady(timeoutMs: Long = 5000, block: () -> Unit) {
        // Main looper, so both the poll and block run on the main thread whatever thread calls
        // this.
        val handler = Handler(Looper.getMainLooper())
        // The deadline is fixed at the call. The default 5000 ms allows about 50 re-checks after
        // the first.
        val end = System.currentTimeMillis() + timeoutMs
        handler.post(object : Runnable {
            override fun run() {
                // block runs exactly once, either on readiness or at the deadline. On timeout it
                // runs with the ad still not ready, so block has to check. A timeout of 0 or less
                // runs it on the first check.
                if (isAdReady || System.currentTimeMillis() >= end) block() else handler.postDelayed(this, 100)
            }
        })
    }
}
