package com.cs.bd.business.ad.util

import android.os.Handler
import android.os.Looper

object AdHandler {
    private val sMainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs at once on the main thread, else posts to it.
     */
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread block finishes before this returns. From other threads it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else sMainHandler.post(block)
    }

    fun postToMain(block: () -> Unit) {
        // Always posts, even from the main thread, so block runs after the current message.
        sMainHandler.post(block)
    }

    @JvmStatic
    fun runHandlerBlock(block: () -> Unit) {
        postToMain(block)
    }
}
