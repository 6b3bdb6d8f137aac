/*
 * Base splash screen that holds back startup work until business initialisation signals
 * completion, then reports the app start and either runs the cold-start ad flow or goes straight
 * to navigation. In onCreate, each emission of SplashInitialize.businessInitComplete calls
 * startMainProgress, which may wait for buy info and then call startAdProgress. When ads run,
 * startAdProgress preloads the home ads and starts the splash ad strategy, and navigation waits
 * for that strategy's finish callback. The shared field pageStartShowTime, set when the activity
 * is built, is used to time the loading page. Subclasses supply onStartNavigateProgress and may
 * turn ads off or change the two timeouts.
 */
package com.cs.bs.splash.camera

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.strategy.AdStrategyConfig
import com.cs.bd.business.ad.strategy.AdStrategyConfig.Companion.checkDisable
import com.cs.bd.business.ad.strategy.ColdStartHomeAdStrategy
import com.cs.bd.business.ad.strategy.ColdStartSplashAdStrategy
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.business.deeplink.DeepLinkApi
import com.cs.bd.business.statistic.Art104
import com.cs.bd.common.app.AppLifecycleManager
import com.cs.bd.common.app.AppUserAgreement
import com.cs.bd.common.app.HotStartListener
import com.cs.bd.common.base.BaseLoadingActivity
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.framework.utils.LogUtils
import com.therouter.TheRouter
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 欢迎启动页基类：
 * 负责初始化、广告预留逻辑控制
 *
 */
@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity<VB : ViewBinding> : BaseLoadingActivity<VB>() {

    /**
     * The timeouts are in milliseconds, so 60 s for ad loading and 10 s for buy info; the flag
     * lives in the companion, so it is shared by every splash instance in the process and is never
     * reset.
     */
    companion object {
        /**
         * 默认广告加载超时时长
         */
        private const val DEFAULT_AD_TIMEOUT_INTERVAL = 60_000L
        /**
         * 默认待配置返回等待时长
         */
        private const val DEFAULT_BUY_INFO_TIMEOUT_INTERVAL = 10_000L
        /**
         * 热启动监听是否已添加（每个进程一次）
         */
        private var sHotStartListenerAdded = false
    }
    /**
     * 是否是首次冷启动
     */
    val isFirstColdStart: Boolean by lazy { AppLifecycleManager.isFirstColdStart() }
    /**
     * 启动流程开始的Epoch毫秒时间值，用于加载页展示耗时的计算
     */
    private val pageStartShowTime = Calendar.getInstance().timeInMillis

    /**
     * 添加后台回到前台监听，用于处理104事件的热启动上报
     */
    private fun addHotStartListener() {
        // One listener per process, holding no activity: it posts app_start with entrance "3"
        // when the app returns to the foreground, once however many splash screens have run.
        if (sHotStartListenerAdded) return
        sHotStartListenerAdded = true
        AppLifecycleManager.addHotStartListener(object : HotStartListener {
            override fun onEnterBackground() {}
            override fun onEnterForeground() {
                Art104.post104(eventId = "app_start", entrance = "3")
            }
        })
    }

    /**
     * 启动广告进度：按照策略选择对应的进度
     * - 自然量且非渠道包：直接进入导航流程
     * - 其他情况：冷启动插屏及激励广告预加载+冷启动开屏
     */
    fun startAdProgress() {
        // Only organic users outside a channel package skip ads, reporting the loading page and
        // navigating at once; in every other case the home preload and splash ads both start, and
        // navigation is deferred until the splash callback fires.
        if (BuySdkHelper.isOrganic() && !BuySdkHelper.isChannelPackage()) {
            uploadStatistic104LoadingPageShow()
            onStartNavigateProgress()
        } else {
            startColdStartHomeAdProgress()
            startColdStartSplashAdProgress {
                uploadStatistic104LoadingPageShow()
                onStartNavigateProgress()
            }
        }
    }

    /**
     * 执行冷启动首次、二次插屏以及冷启动激励广告的预加载
     */
    private fun startColdStartHomeAdProgress() {
        // Only the first interstitial config carries a disable check, built from this activity;
        // the second interstitial and the reward config have none.
        AdModuleApi.startColdStartHomeAdPreload(context = this,
            isFirstStart = isFirstColdStart, object : ColdStartHomeAdStrategy.AdStrategyConfigBuilder {
                override fun getConfigInterAdFirst(): AdStrategyConfig {
                    return AdStrategyConfig(ConfigAd.adsCommon().interstitialColdStartFirst.adVirtualId, "1")
                        .checkDisable(InterAdFirstDisableCheck(context = this@BaseSplashActivity))
                }
                override fun getConfigInterAdSecond(): AdStrategyConfig {
                    return AdStrategyConfig(ConfigAd.adsCommon().interstitialColdStartSecond.adVirtualId, "2")
                }
                override fun getConfigRewardAd(): AdStrategyConfig {
                    return AdStrategyConfig(ConfigAd.adsCamera().rewardColdStart.adVirtualId, "1")
                }
            })
    }

    /**
     * 执行冷启动开屏广告的加载流程
     *
     * @param onAdProgressFinish  进度完成的回调
     */
    private fun startColdStartSplashAdProgress(onAdProgressFinish: () -> Unit) {
        // The page timestamp is taken now, after any buy-info wait, not from pageStartShowTime.
        AdModuleApi.startColdStartSplashAdStrategy(
            context = this,
            isFirstStart = isFirstColdStart,
            pageCreateTimestamp = System.currentTimeMillis(),
            adLoadTimeout = getAdLoadTimeoutMillis(),
            adStrategyListener = SplashAdProgressCallback(onAdProgressFinish),
            adConfigBuilder = object : ColdStartSplashAdStrategy.AdStrategyConfigBuilder {
                override fun getConfigSplashAdFirst() = AdStrategyConfig(ConfigAd.adsCommon().splashColdStartFirst.adVirtualId, "1")
                override fun getConfigSplashAdSecond() = AdStrategyConfig(ConfigAd.adsCommon().splashColdStartSecond.adVirtualId, "2")
            })
    }

    /**
     * 开始等待配置返回，返回或超时后执行后续的广告拉取流程
     * @param timeoutMillis 等待买量行为返回的超时时长
     */
    private fun startConfigWaiting(timeoutMillis: Long) {
        // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed, so startAdProgress does not run if the activity is gone before the wait
        // returns.
        lifecycleScope.launch {
            BuySdkHelper.waitForBuyInfo(timeoutMillis)
            startAdProgress()
        }
    }

    /**
     * 开始启动流程：
     * 处理应用唤醒、上报启动事件、添加热启动监听，并进入广告或导航流程
     */
    private fun startMainProgress() {
        DeepLinkApi.onWakeUpApplication()
        LogUtils.d("InitTAG", "启动页获取到的app启动次数:${AppLifecycleManager.appLaunchCount}")
        // Only a launch that is not the first cold start updates the buy tracker, passing false.
        if (!isFirstColdStart) BuySdkHelper.Api.updateBuyTracker(false)
        // The entrance is "1" on the first cold start and "2" otherwise; this call reads
        // AppLifecycleManager directly rather than the cached lazy isFirstColdStart.
        uploadStatistic104AppStart(if(AppLifecycleManager.isFirstColdStart()) "1" else "2")
        addHotStartListener()
        if (isAdProgressEnable()) {
            startConfigWaiting(getConfigWaitingTimeoutMillis())
        } else {
            onStartNavigateProgress()
        }
    }

    /**
     * 处理104事件上报
     *
     * @param startEntrance 启动入口
     */
    private fun uploadStatistic104AppStart(startEntrance: String) {
        Art104.post104(eventId = "app_start", entrance = startEntrance)
    }

    /**
     * 处理104加载页展示事件上报
     */
    private fun uploadStatistic104LoadingPageShow() {
        // Elapsed time runs from the moment the activity was built, in seconds as a float; for
        // example, 2500 ms elapsed gives 2.5f, which is posted as "2.5".
        val pageLoadingTime = (Calendar.getInstance().timeInMillis - pageStartShowTime) / 1000f
        Art104.post104("loading_page_show", pageLoadingTime.toString())
    }

    /**
     * 同意用户协议
     */
    fun acceptUserAgreement() {
        // The early return keeps repeat calls from accepting again or re-running the AgreePrivacy
        // task.
        if (isUserAgreementAccepted()) return
        AppUserAgreement.acceptUserAgreement()
        TheRouter.runTask("AgreePrivacy")
    }

    /**
     * 判断是否接受用户协议
     */
    fun isUserAgreementAccepted(): Boolean = AppUserAgreement.isUserAgreementAccepted()

    /**
     * 进入导航流程
     */
    abstract fun onStartNavigateProgress()

    /**
     * 广告进度是否启用
     */
    open fun isAdProgressEnable() = true

    /**
     * 可覆写的等待买量信息的超时时长
     */
    open fun getConfigWaitingTimeoutMillis() = DEFAULT_BUY_INFO_TIMEOUT_INTERVAL

    /**
     * 可覆写的广告加载超时时长
     */
    open fun getAdLoadTimeoutMillis() = DEFAULT_AD_TIMEOUT_INTERVAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // startMainProgress runs once for every value the flow emits, and collection stops when
        // lifecycleScope is cancelled.
        SplashInitialize.businessInitComplete.onEach {
            startMainProgress()
        }.launchIn(lifecycleScope)
        // If the user has already accepted the agreement, the AgreePrivacy task runs on each
        // create; otherwise it runs only through acceptUserAgreement.
        if (AppUserAgreement.isUserAgreementAccepted()) TheRouter.runTask("AgreePrivacy")
    }
}
