/*
 * Loads and shows SDK ads keyed by a virtual id, using `getAdWrapper`/`setAdWrapper` as the ad
 * cache and reporting each stage through `EventDispatcher`. `loadAd` stops early when the module
 * isn't initialized, an ad is already cached, or a load is pending. Otherwise it marks the id as
 * loading and executes a request. Each request gets its own listener, which caches an
 * `AdSdkWrapper`, clears the loading flag, and later handles show, click, close and reward
 * callbacks. `showAd` needs that cached wrapper. Full-screen shows and closes move a shared
 * counter that backs `isFullScreenAdShowing`.
 */
package com.cs.bd.business.ad.manager.sdk

import bootstrap.SdkBootstrap

import adinfo.AdInfoBean

import adrequest.AdLoadRequest

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

import app.ad.bean.ModuleDataItemBean

import com.cs.bd.business.ad.core.AdCoreProcess
import com.cs.bd.business.ad.manager.data.AdWrapper
import com.cs.bd.business.ad.manager.listener.AdEventManager.EventDispatcher
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.manager.provider.IAdProviderParams
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformManager
import com.cs.bd.business.ad.util.AdLog

import adproxy.AdSdkApi

import adsource.AdSourceItem

open class AdSdkProvider(adProviderArgs: IAdProviderParams) : IAdProvider, IAdProviderParams by adProviderArgs {

    private fun createTag(adVirtualId: String): String {
        return "AdManager[$adVirtualId]"
    }

    // <editor-fold defaultstate="collapsed" desc="IAdProvider">

    private var mFullScreenAdShowingCount: Int = 0
        set(value) {
            // Clamped so a close without a matching show cannot go negative: count 0 minus 1 is
            // stored as 0.
            field = value.coerceAtLeast(0)
        }

    override fun isFullScreenAdShowing(): Boolean {
        return mFullScreenAdShowingCount > 0
    }

    /**
     * Keyed by virtual id. Entries are only ever overwritten with true or false, never removed.
     */
    private val mAdLoadStateMap = mutableMapOf<String, Boolean>()

    private fun setAdLoading(adVirtualId: String, loading: Boolean) {
        mAdLoadStateMap.put(adVirtualId, loading)
    }

    override fun isAdLoading(adVirtualId: String): Boolean {
        // Ids that were never loaded count as not loading.
        return mAdLoadStateMap[adVirtualId] ?: false
    }

    override fun loadAd(context: Context, adVirtualId: String, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        val tag = createTag(adVirtualId)

        AdLog.i(tag, "[Load] 尝试加载")

        // 广告模块被禁用 / 初始化失败: 返回空广告 / 不触发加载
        if (!AdSdkInitializer.isInitialized()) {
            // Caches a placeholder `AdWrapper(Any())` and fires start and success so callers carry
            // on as if loaded. `showAd` checks initialization first, so it never tries to show
            // this placeholder.
            AdLog.e(tag, "[Load] 跳过加载: 广告模块禁用或初始化失败")
            // 广告Cache: set
            setAdWrapper(adVirtualId, AdWrapper(Any()))
            // 广告Event: onAdLoadStart + onAdLoadSuccess
            EventDispatcher.onAdLoadStart(this, adVirtualId)
            EventDispatcher.onAdLoadSuccess(this, adVirtualId, false)
            return
        }

        // 广告已缓存, Cache: get
        if (getAdWrapper(adVirtualId, true) != null) {
            // The success event passes false here, while the listener passes true after a real
            // load.
            AdLog.i(tag, "[Load] 取消加载: 广告已缓存, 执行广告状态回调")
            // 广告Event: onAdLoadSuccess
            EventDispatcher.onAdLoadSuccess(this, adVirtualId, false)
            return
        }

        // 广告加载中
        if (isAdLoading(adVirtualId)) {
            // No event fires here; the caller hears back through the pending load's listener.
            AdLog.i(tag, "[Load] 跳过加载: 广告加载中")
            return
        }

        // A non-numeric id such as "abc" is sent as -1. The listener is built for this id and this
        // request only.
        val requestBuilder = AdLoadRequest.AdRequestBuilder(
            context,
            adVirtualId.toIntOrNull() ?: -1,
            AdSdkInitializer.getChannel(),
            -1,
            createLoadAdvertDataListener(context, adVirtualId)
        )
        requestBuilder.isFlagB = true
        requestBuilder.isFlagA = true
        requestBuilder.loader = AdSdkPlatformManager.getLoader(
            context,
            adLoadTimeout,
            adCount,
            adSize
        )

        AdLog.i(
            tag, "[Load] 开始加载: 尺寸[${adSize ?: "-"}] " +
            "超时[${adLoadTimeout / 1000f}s]"
        )
        // 设置广告加载状态为加载中
        setAdLoading(adVirtualId, true)
        // 广告Event: onAdLoadStart
        EventDispatcher.onAdLoadStart(this, adVirtualId)
        // The loading flag and start event come before execute. If a callback arrives
        // synchronously, its flag reset then happens last and is not overwritten with true.
        AdSdkApi.execute(AdLoadRequest(requestBuilder))
    }

    // 加载回调: 缓存加载结果, 维护全屏广告计数并分发广告事件
    open fun createLoadAdvertDataListener(
        context: Context,
        adVirtualId: String
    ): SdkBootstrap.AdLoadListener {
        // `adWrapper` is assigned only when `onAdInfoFinish` succeeds. The show, click, close and
        // reward paths read it, so they rely on that callback having come first; otherwise the
        // lateinit access throws.
        return object : SdkBootstrap.AdLoadListener {
            private val adTag = createTag(adVirtualId)
            private val adProvider = this@AdSdkProvider
            private lateinit var adWrapper: AdSdkWrapper

            override fun onAdInfoFinish(isCacheData: Boolean, adInfoBean: AdInfoBean?) {
                // `create` returns null for a null bean, a missing or empty item list, or a first
                // item without an ad object. The run block then clears loading, reports code 21
                // with a final false, and returns from `onAdInfoFinish`.
                adWrapper = AdSdkWrapper.create(adVirtualId, adInfoBean)
                    ?: run {
                        AdLog.e(adTag, "[Load] -onAdInfoFinish-: 加载失败, 广告列表为空")
                        setAdLoading(adVirtualId, false)
                        // 广告Event: onAdLoadFailed
                        EventDispatcher.onAdLoadFailed(
                            adProvider,
                            adVirtualId,
                            21,
                            "广告列表为空, 没有有效的广告",
                            false
                        )
                        return
                    }
                AdLog.i(adTag, "[Load] -onAdInfoFinish-")
                // 广告Cache: set
                setAdWrapper(adVirtualId, adWrapper)
                setAdLoading(adVirtualId, false)
                // 广告Event: onAdLoadSuccess
                EventDispatcher.onAdLoadSuccess(adProvider, adVirtualId, true)
            }

            override fun onAdFail(errorCode: Int) {
                AdLog.e(adTag, "[Load] -onAdFail- $errorCode")
                // This SDK failure passes true as the last argument, unlike the empty-list failure
                // above.
                setAdLoading(adVirtualId, false)
                // 广告Event: onAdLoadFailed
                EventDispatcher.onAdLoadFailed(
                    adProvider,
                    adVirtualId,
                    errorCode,
                    "广告加载失败",
                    true
                )
            }

            override fun onRequest(dataItemBean: ModuleDataItemBean?) {
                AdLog.i(adTag, "[Load] -onRequest-")
            }

            override fun onAdImageFinish(adInfoBean: AdInfoBean) {
                AdLog.i(adTag, "[Load] -onAdImageFinish-")
            }

            override fun onAdShowed(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onAdShowed-")
                adWrapper.markShown()
                // Only full-screen ads move the counter, and `onAdClosed` undoes it: one show and
                // close pair returns the count to its previous value.
                if (adWrapper.adIsFullScreen) {
                    mFullScreenAdShowingCount++
                }
                // 广告Event: onAdShowSuccess
                EventDispatcher.onAdShowSuccess(
                    adProvider, adVirtualId, adObject, adWrapper.adInfoBean
                )
            }

            override fun onVideoPlayStart(arg: Any?) {
                AdLog.i(adTag, "[Show] -onVideoPlayStart-")
            }

            override fun onVideoPlayFinish(arg: Any?) {
                AdLog.i(adTag, "[Show] -onVideoPlayFinish-")
            }

            override fun onAdClicked(arg: Any?) {
                AdLog.i(adTag, "[Show] -onAdClicked-")
                // 点击统计
                adWrapper.uploadClickStatistic(context)
                // 广告Event: onAdClicked
                EventDispatcher.onAdClicked(adProvider, adVirtualId)
            }

            override fun onAdClosed(arg: Any?) {
                AdLog.i(adTag, "[Show] -onAdClosed-")
                if (adWrapper.adIsFullScreen) {
                    mFullScreenAdShowingCount--
                }
                // 广告Event: onAdClosed
                EventDispatcher.onAdClosed(adProvider, adVirtualId)
            }

            override fun onRewardGained(arg: Any?) {
                AdLog.i(adTag, "[Show] -onRewardGained-")
                // 广告Event: onAdEarnedReward
                EventDispatcher.onAdEarnedReward(adProvider, adVirtualId)
            }

            override fun onAdRevenueFetched(arg: Any?) {
                AdLog.i(adTag, "[Show] -onAdRevenueFetched-")
            }
        }
    }

    override fun showAd(context: Context, adVirtualId: String, adViewContainer: FrameLayout?) {
        val tag = createTag(adVirtualId)

        AdLog.i(tag, "[Show] 尝试展示")

        // When disabled, the whole show sequence, including reward and close, fires at once with a
        // null object and bean, so callers waiting for close or reward still continue.
        if (!AdSdkInitializer.isInitialized()) {
            AdLog.i(tag, "[Show] 跳过展示: 广告模块禁用或初始化失败")
            // 广告Event: onAdShowStart + onAdShowSuccess + onAdEarnedReward + onAdClosed
            EventDispatcher.onAdShowStart(this, adVirtualId)
            EventDispatcher.onAdShowSuccess(this, adVirtualId, null, null)
            EventDispatcher.onAdEarnedReward(this, adVirtualId)
            EventDispatcher.onAdClosed(this, adVirtualId)
            return
        }

        // This runs before the cache lookup, so a background attempt leaves the cached ad in place
        // for later.
        if (AdCoreProcess.isApplicationRunningOnBackground()) {
            AdLog.e(tag, "[Show] 展示失败: 禁止后台展示广告")
            EventDispatcher.onAdShowFailed(
                this, adVirtualId, -1220, "禁止在后台展示广告", false
            )
            return
        }

        // 广告Cache: get
        val adWrapper: AdSdkWrapper? = getAdWrapper(adVirtualId, false) as? AdSdkWrapper
        // The safe cast also yields null for any cached wrapper that is not an `AdSdkWrapper`.
        if (adWrapper == null) {
            AdLog.e(tag, "[Show] 展示失败: 没有有效的广告缓存")
            EventDispatcher.onAdShowFailed(
                this, adVirtualId, 21, "没有有效的广告缓存", false
            )
            return
        }

        AdLog.i(
            tag, "[Show] 开始展示: 类型[${adWrapper.adObject.javaClass.simpleName}] " +
            "容器[${adViewContainer?.javaClass?.simpleName ?: "-"}]"
        )
        // 广告Event: onAdShowStart
        EventDispatcher.onAdShowStart(this, adVirtualId)
        // The show statistic is uploaded only when the platform manager returns true. On false
        // only a log line is written; no failure event is sent from here.
        if (AdSdkPlatformManager.showAd(
                context,
                this,
                adVirtualId,
                adWrapper,
                adWrapper.adInfoBean,
                adViewContainer
            )
        ) {
            AdLog.i(tag, "[Show] 展示成功")
            // 展示统计
            adWrapper.uploadShowStatistic(context)
        } else {
            AdLog.e(tag, "[Show] 展示失败")
        }
    }

    // </editor-fold>

    class AdSdkWrapper private constructor(
        val adVirtualId: String,
        val adInfoBean: AdInfoBean,
        val adSourceItem: AdSourceItem,
        val adObject: Any
    ) : AdWrapper(adInfoBean) {

        /**
         * Computed once at construction from the module data.
         */
        val adIsFullScreen: Boolean = adInfoBean.isFullScreenAd()

        private fun createTag(adVirtualId: String): String {
            return "AdManager[${adVirtualId}]"
        }

        fun uploadClickStatistic(context: Context) {
            AdSdkApi.reportClick(
                context,
                adInfoBean.moduleData,
                adSourceItem
            )
            AdLog.i(createTag(adVirtualId), "[statistic105] upload adClick")
        }

        /**
         * Reports the show with a fixed 0f as the last argument.
         */
        fun uploadShowStatistic(context: Context) {
            AdSdkApi.reportShow(
                context,
                adInfoBean.moduleData,
                adSourceItem,
                0f
            )
            AdLog.i(createTag(adVirtualId), "[statistic105] upload adShow")
        }

        companion object {
            private fun AdInfoBean.isFullScreenAd(): Boolean {
                // A bean without module data is treated as not full-screen.
                val moduleData = moduleData ?: return false
                // Full-screen means splash, type two, type seven, or `adType` 13.
                return ModuleDataItemBean.isSplash(moduleData) || ModuleDataItemBean.isTypeTwo(moduleData) ||
                    ModuleDataItemBean.isTypeSeven(moduleData) || moduleData.adType == 13
            }

            fun create(adVirtualId: String, adInfoBean: AdInfoBean?): AdSdkWrapper? {
                if (adInfoBean == null) {
                    return null
                }
                // Only the first source item is wrapped; any others in the result are ignored.
                val adSourceItem = adInfoBean.loadResult?.items
                    ?.takeIf { it.isNotEmpty() }
                    ?.firstOrNull() ?: return null
                // An item without an ad object gives null, which the listener reports as an empty
                // list.
                val adObject = adSourceItem.adObject ?: return null
                return AdSdkWrapper(adVirtualId, adInfoBean, adSourceItem, adObject)
            }
        }
    }
}
