/*
 * Posts one delayed task to the main looper and tracks whether it is still pending; a restart
 * replaces the pending run.
 */
package com.cs.bd.business.ad.util

import android.os.Handler
import android.os.Looper

/**
 * One-shot timer on the main thread; the callback gets the timer.
 */
class AdTimer(private val callback: (AdTimer) -> Unit) {
    private val mHandler = Handler(Looper.getMainLooper())
    private var mActive = false
    private val mTask = Runnable {
        // Cleared before the callback runs, so the callback can start the timer again.
        mActive = false
        callback(this)
    }

    fun isActive(): Boolean = mActive

    fun startTimer(timeoutMs: Long) {
        // A restart drops the pending run, so starting with 3000 and then with 5000 fires once,
        // 5000 ms after the second call.
        mHandler.removeCallbacks(mTask)
        mActive = true
        mHandler.postDelayed(mTask, timeoutMs)
    }

    fun cancelTimer() {
        mActive = false
        mHandler.removeCallbacks(mTask)
    }
}
