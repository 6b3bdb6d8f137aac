/*
 * Base loader for one ad platform. loadAd checks that the base AdLoader supplies a module config
 * and a request id and that the network is reachable, then routes by ad type to one of five
 * abstract hooks a subclass implements. The context is held weakly, so the context property may
 * become null once the caller's context is collected. Timeout, ad count and optional size are
 * fixed at construction, and the timeout reaches the base class through getTimeOut.
 */
package com.cs.bd.business.ad.manager.sdk.loader

import ad.request.AdLoader

import com.cs.bd.framework.utils.NetworkUtils

import android.content.Context
import android.util.Size

import app.ad.bean.ModuleDataItemBean

import com.cs.bd.business.ad.util.AdLog

import java.lang.ref.WeakReference

/**
 * Ad SDK方式平台广告加载器类
 *
 * @param adLoadTimeout 广告请求超时时间
 */
abstract class AdSdkPlatformAdLoader(
    context: Context,
    val adLoadTimeout: Long,
    val adCount: Int = 1,
    val adSize: Size? = null
) : AdLoader() {

    /**
     * Only a weak reference is kept, and the network check receives whatever get() returns,
     * possibly null.
     */
    private val mContextRef = WeakReference(context)
    val context: Context?
        get() = mContextRef.get()

    override fun getTimeOut(): Long = adLoadTimeout

    /**
     * 唯一标识
     */
    val tag: String
        get() = "AdManager_Loader[${
            javaClass.simpleName.uppercase().replace("PLATFORMADLOADER", "")
        }]"

    /**
     * 加载开屏广告，子类实现具体加载逻辑
     */
    abstract fun onLoadSplashAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener)

    /**
     * 加载信息流广告，子类实现具体加载逻辑
     */
    abstract fun onLoadFeedAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener)

    /**
     * 加载插屏（全屏）广告，子类实现具体加载逻辑
     */
    abstract fun onLoadInterstitialFullAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener)

    /**
     * 加载横幅广告，子类实现具体加载逻辑
     */
    abstract fun onLoadBannerAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener)

    /**
     * 加载激励视频广告，子类实现具体加载逻辑
     */
    abstract fun onLoadRewardAd(adVirtualId: Int, adRealId: String, listener: AdLoadListener)

    override fun loadAd(listener: AdLoadListener) {
        // The tag strips the class suffix: a subclass named GroMorePlatformAdLoader gives
        // AdManager_Loader[GROMORE].
        val tag = this.tag
        val adModuleBean  = adSourceInfo
        // Missing config, no network, and an empty request id each report onAdLoaded(null) and
        // return, so the listener gets exactly one callback on every path.
        if (adModuleBean == null) {
            AdLog.e(tag, "[Load] 加载失败: 无法获取广告配置")
            listener.onAdLoaded(null)
            return
        }
        // Copied to a local val so the isNullOrEmpty check below smart-casts it to a non-null
        // String for the hooks.
        val adRequestId = adRequestId
        val moduleId = adModuleBean.virtualModuleId
        // For module id 7 and the tag above, this reads AdManager_Loader[GROMORE]_[7].
        val traceLog = "${tag}_[$moduleId]"
        if (!NetworkUtils.isNetworkAvailable(mContextRef.get())) {
            AdLog.e(traceLog, "[Load] 加载失败: 无法访问互联网")
            listener.onAdLoaded(null)
            return
        }
        if (adRequestId.isNullOrEmpty()) {
            AdLog.e(traceLog, "[Load] 加载失败: 无法获取广告真实ID")
            listener.onAdLoaded(null)
            return
        }
        when {
            // Branches are tried in order and the first match wins: splash, adType 13, adType 6,
            // banner, then adType 12.
            ModuleDataItemBean.isSplash(adModuleBean) -> {
                AdLog.i(traceLog, "[Load] 加载开屏广告")
                onLoadSplashAd(moduleId, adRequestId, listener)
            }
            isInterstitialFullAd(adModuleBean) -> {
                AdLog.i(traceLog, "[Load] 加载全屏插屏广告")
                onLoadInterstitialFullAd(moduleId, adRequestId, listener)
            }
            6 == adModuleBean.adType -> {
                AdLog.i(traceLog, "[Load] 加载信息流广告")
                onLoadFeedAd(moduleId, adRequestId, listener)
            }
            ModuleDataItemBean.isBanner(adModuleBean) -> {
                AdLog.i(traceLog, "[Load] 加载Banner广告")
                onLoadBannerAd(moduleId, adRequestId, listener)
            }
            isRewardAd(adModuleBean) -> {
                AdLog.i(traceLog, "[Load] 加载激励视频广告")
                onLoadRewardAd(moduleId, adRequestId, listener)
            }
            else -> {
                AdLog.e(traceLog, "[Load] 加载失败: 不支持的类型[${adModuleBean.adType}]")
                // Unlike the checks above, an unknown type reports onAdLoadFailed with code 21
                // instead of onAdLoaded(null).
                listener.onAdLoadFailed(21)
            }
        }
    }

    /**
     * A null bean yields false, as in isInterstitialFullAd.
     */
    private fun isRewardAd(moduleDataItemBean: ModuleDataItemBean?)
            = moduleDataItemBean?.let { 12 == it.adType } ?: false

    private fun isInterstitialFullAd(moduleDataItemBean: ModuleDataItemBean?)
            = moduleDataItemBean?.let { 13 == it.adType } ?: false

}
