/*
 * Holds a Context and an optional ad container only through weak references, so either getter
 * returns null once the garbage collector has reclaimed that object.
 */
package com.cs.bd.business.ad.proxy.core

import android.content.Context
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class AdParamsCache(context: Context, adContainer: FrameLayout? = null) {
    /**
     * 注意存在被释放的可能
     */
    val context: Context?
        get() = contextRef.get()

    val adContainer: FrameLayout?
        get() = adContainerRef.get()

    private val contextRef = WeakReference(context)
    private var adContainerRef = WeakReference(adContainer)
}
