/*
 * Wraps a cached ad object with its creation time to judge whether it may still be used.
 */
package com.cs.bd.business.ad.manager.data

import com.cs.bd.business.ad.core.AdCoreSetting

open class AdWrapper(
    val adObj: Any,
    private val timeoutMillis: Long = AdCoreSetting.ability.cacheTimeout,
    private val timestampCreated: Long = System.currentTimeMillis(),
) {

    var isShown: Boolean = false
        private set

    fun isTimeout(): Boolean {
        // A shown ad counts as expired at once; otherwise, created at 1000 with timeout 500, it
        // expires once the clock passes 1500.
        return isShown || System.currentTimeMillis() - timestampCreated > timeoutMillis
    }

    fun markShown() {
        isShown = true
    }
}
