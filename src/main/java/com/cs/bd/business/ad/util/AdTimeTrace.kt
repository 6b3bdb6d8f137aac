package com.cs.bd.business.ad.util

import android.os.SystemClock

/**
 * Logs the time spent from creation to each event.
 */
class AdTimeTrace(private val tag: String) {
    /**
     * elapsedRealtime is monotonic, so changes to the wall clock don't skew the logged durations.
     */
    private val mStart = SystemClock.elapsedRealtime()

    fun event(name: String) {
        AdLog.i(tag, "[Trace] $name: ${SystemClock.elapsedRealtime() - mStart}ms")
    }
}
