package com.cs.bd.business.ad.proxy.core

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

/**
 * One ad flow: load, then show; cancel ends it.
 */
interface IAdProxy {
    /**
     * By default one ad is requested and no size is passed.
     */
    fun loadAd(context: Context, adCount: Int = 1, adSize: Size? = null)

    fun showAd(context: Context, adContainer: FrameLayout? = null)

    fun cancel()

    /** 广告SDK加载开始时间 */
    val loadAdStartTime: Long

    /** 广告SDK展示开始时间 */
    val showAdStartTime: Long
}
