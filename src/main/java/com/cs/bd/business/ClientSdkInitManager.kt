package com.cs.bd.business

import android.app.Application
import android.content.Context

import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.core.AdCoreInitializer
import com.cs.bd.business.ad.manager.provider.IAdProviderBuilder
import com.cs.bd.business.ad.manager.sdk.AdSdkProviderBuilder
import com.cs.bd.business.ad.util.AdStatistic
import com.cs.bd.business.ad.strategy.AdStrategyConfig
import com.cs.bd.business.ad.strategy.AdStrategyConfig.Companion.checkDisable
import com.cs.bd.business.ad.strategy.HotStartAdStrategy
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.business.ecpm.AdEcpmManager
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.business.statistic.Art104
import com.cs.bd.business.statistic.StatisticsManagerProxy
import com.cs.bd.common.app.AppConfig
import com.cs.bd.common.app.AppLifecycleManager
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.framework.utils.LogUtils
import com.cs.statistic.StatisticsManager
import com.therouter.app.flowtask.lifecycle.FlowTask

import kotlinx.coroutines.runBlocking

/**
 * 隐私政策之前的sdk初始化
 */
@FlowTask(dependsOn = "TheRouter_Before_Initialization", taskName = "business_init")
fun initBeforeUserAgreement(context: Context) {
    LogUtils.d("InitTAG", "initBeforeUserAgreement:内部sdk初始化")

    // Throws ClassCastException unless the given context is the Application itself.
    val application = context as Application

    StatisticsManagerProxy.initBeforeUserAgreement(application)
    BuySdkHelper.init(application)
    AdModuleApi.init(
            application,
            ConfigAbility(
                    isClientForGp = true,
                    isDebug = AppConfig.isDebug(),
                    isTestServer = AppConfig.isTestServer,
                    isLogPrint = AppConfig.isLoggable,
            ),
            object : AdCoreInitializer.ComplianceInitializer {
                override fun getCoreAdProviderBuilder(): IAdProviderBuilder {
                    return AdSdkProviderBuilder(
                            StatisticsManager.getUserId(application),
                            StatisticsManager.getGoogleAdID(application),
                            AppConfig.getChannel(),
                            AppConfig.installTime,
                    ).apply {
                        // gromore, 未配置时可以删除
                        ConfigAd.configGromore()?.let {
                            // Reached only when configGromore() is non-null; GroMore gets the
                            // app's package name along with its app id.
                            enableGroMore(it.appId, application.packageName)
                        }
                        // topon, 未配置时可以删除
                        ConfigAd.configTopon()?.let {
                            // Reached only when configTopon() is non-null.
                            enableTopOn(it.appId, it.appKey)
                        }
                    }
                }

                override fun getCoreAdStatisticUploader(): AdStatistic.IAdStatisticUploader {
                    return object : AdStatistic.IAdStatisticUploader {
                        override fun upload104Statistic(
                                optionCode: String,
                                statisticObj: String?,
                                entrance: String?,
                                tabCategory: String?,
                                position: String?,
                                associatedObj: String?,
                                aId: String?,
                                remark: String?,
                                optionResults: Int,
                        ) {
                            // optionResults is passed on as text, so a result of 1 is sent as "1".
                            Art104.post104(
                                    optionCode, statisticObj, entrance, tabCategory, position, associatedObj,
                                    aId, remark, optionResults.toString(),
                            )
                        }
                    }
                }
            },
    )
}

/**
 * 隐私政策之后的sdk初始化
 */
@FlowTask(dependsOn = "AgreePrivacy", taskName = "business_init_agreed")
fun initAfterUserAgreement(context: Context): Unit = runBlocking {
    // runBlocking holds the calling thread until every step below, including AdEcpmManager.init,
    // returns.
    LogUtils.d("InitTAG", "initAfterUserAgreement:内部sdk初始化")
    val application = context as Application
    // Post-agreement steps follow the same order as the pre-agreement ones: statistics, then buy
    // channel, then ad module.
    StatisticsManagerProxy.initAfterUserAgreement(application)

    BuySdkHelper.onUserAgreementAccepted()
    AdModuleApi.onUserAgreementAccepted()
    // The hot-start splash strategy is told whether this launch is the first cold start.
    AdModuleApi.startHotStartAd(AppLifecycleManager.isFirstColdStart(),
            object : HotStartAdStrategy.AdStrategyConfigBuilder {
                override fun getConfigSplash(): AdStrategyConfig {
                    // Each call builds a new config, and checkDisable receives
                    // BuySdkHelper.isOrganic() as a lambda rather than a fixed value.
                    return AdStrategyConfig(ConfigAd.adsCommon().splashHotStartFirst.adVirtualId,
                            "3").checkDisable { BuySdkHelper.isOrganic() }
                }

                // Built the same way as the first splash config, using the second hot-start ad id.
                override fun getConfigSplashSecond(): AdStrategyConfig {
                    return AdStrategyConfig(ConfigAd.adsCommon().splashHotStartSecond.adVirtualId,
                            "5").checkDisable { BuySdkHelper.isOrganic() }
                }
            },
    )

    AppConfig.isLoggable
    // Campaign and user type are read through BuySdkHelper each time AdEcpmManager asks, not
    // captured here.
    AdEcpmManager.init(context, AppConfig.installTime, object : AdEcpmConfig {
        override fun getCampaign(): String {
            return BuySdkHelper.getBuyChannelCampaign()
        }

        override fun isAdUser(): Boolean {
            return BuySdkHelper.isAdUser()
        }

        override fun isOrganicUser(): Boolean {
            return BuySdkHelper.isOrganic()
        }

        // ARPU logic is always reported as off.
        override fun isArpuLogic(): Boolean {
            return false
        }

        override fun isEnableDefaultCampaign(): Boolean {
            return BuySdkHelper.useDefaultCampaign()
        }
    })
}
