/*
 * Base wrapper for one platform ad bound to an Activity and a virtual and real id. Subclasses
 * supply the tag, loading and showing, while this class adds phase-prefixed logging and helpers
 * that report show failures through AdEventManager.EventDispatcher.
 */
package com.cs.bd.business.ad.manager.sdk.loader

import ad.request.AdLoader

import android.app.Activity
import android.content.Context
import android.util.Size
import android.widget.FrameLayout

import com.cs.bd.business.ad.manager.listener.AdEventManager
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.kit.getScreenHeightPx
import com.cs.bd.business.ad.util.kit.getScreenWidthPx

/**
 * Ad SDK方式广告封装器
 */
abstract class AdSdkPlatformAdWrapper(
    val activity: Activity,
    val adVirtualId: Int,
    val adRealId: String
) {

    /**
     * Lazy, so createTag runs once on first use, after subclass construction, rather than from
     * this constructor where subclass fields are not yet set.
     */
    val adTag: String by lazy { createTag() }

    abstract fun createTag(): String

    /**
     * Every log line carries adTag and a [Load] or [Show] prefix.
     */
    fun logILoad(msg: String) = AdLog.i(adTag, "[Load] $msg")
    fun logELoad(msg: String) = AdLog.e(adTag, "[Load] $msg")
    fun logIShow(msg: String) = AdLog.i(adTag, "[Show] $msg")
    fun logEShow(msg: String) = AdLog.e(adTag, "[Show] $msg")

    /**
     * 加载广告
     */
    abstract fun loadAd(outerAdListener: AdLoader.AdLoadListener, adLoadTimeout: Long, adCount : Int = 1, adSize: Size? = null)

    /**
     * Recomputed from the activity on every access.
     */
    val screenSizePx: Size
        get() = Size(getScreenWidthPx(activity), getScreenHeightPx(activity))

    /**
     * 展示广告
     */
    abstract fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout? = null): Boolean

    /**
     * The failure helpers differ only in code, message and final flag: the first three pass true,
     * and the container and context helpers pass false.
     */
    fun adShowFailedNoneAdView(adProvider: IAdProvider, adVirtualId: String) {
        AdEventManager.EventDispatcher.onAdShowFailed(
            adProvider, adVirtualId, -1200, "没有广告内容控件", true
        )
    }

    fun adShowFailedRenderFailed(adProvider: IAdProvider, adVirtualId: String) {
        AdEventManager.EventDispatcher.onAdShowFailed(
            adProvider, adVirtualId, -1210, "广告渲染失败", true
        )
    }

    fun adShowFailedAdObjectInvalid(adProvider: IAdProvider, adVirtualId: String) {
        AdEventManager.EventDispatcher.onAdShowFailed(
            adProvider, adVirtualId, 21, "没有广告对象", true
        )
    }

    fun adShowFailedContainerInvalid(adProvider: IAdProvider, adVirtualId: String) {
        AdEventManager.EventDispatcher.onAdShowFailed(
            adProvider, adVirtualId, -1190, "没有广告容器", false
        )
    }

    fun adShowFailedContextInvalid(adProvider: IAdProvider, adVirtualId: String) {
        AdEventManager.EventDispatcher.onAdShowFailed(
            adProvider, adVirtualId, -1180, "上下文异常", false
        )
    }

}
