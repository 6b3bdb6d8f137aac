/*
 * Collects optional GroMore and TopOn settings plus an ability config through chainable setters,
 * then builds an IAdProvider in getAdProvider. That call initialises each enabled platform and
 * registers the platform object as a source with AdSdkInitializer. Only after that does it
 * initialise AdSdkInitializer with the constructor arguments and the ability flags. Settings are
 * read only inside getAdProvider, so every enable or setAbility call must come before it.
 */
package com.cs.bd.business.ad.manager.sdk

import android.content.Context

import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.common.ConfigGroMore
import com.cs.bd.business.ad.common.ConfigTopOn
import com.cs.bd.business.ad.core.AdCoreSetting
import com.cs.bd.business.ad.manager.provider.AdProviderParams
import com.cs.bd.business.ad.manager.provider.IAdProvider
import com.cs.bd.business.ad.manager.provider.IAdProviderBuilder
import com.cs.bd.business.ad.platforms.gromore.GroMorePlatform
import com.cs.bd.business.ad.platforms.topon.TopOnPlatform

/**
 * AdSdk方式广告提供者构建器
 */
class AdSdkProviderBuilder(
    private val argsGoId: String,
    private val argsGoogleId: String,
    private val argsChannel: String,
    private val argsInstallTime: Long
) : IAdProviderBuilder {

    /**
     * Taken from AdCoreSetting when the builder is created; only its isShowLog, isTestServer and
     * isDebug flags are ever read.
     */
    private var configAbility: ConfigAbility = AdCoreSetting.ability

    /**
     * Null means the platform is off, and its init function then does nothing.
     */
    private var configGroMore : ConfigGroMore? = null
    private var configTopOn : ConfigTopOn? = null

    /**
     * Uses isShowLog and isTestServer from the ability config, while the platform inits use
     * isDebug instead.
     */
    private fun initAdSdk(context: Context) {
        AdSdkInitializer.init(
            context, argsGoId, argsGoogleId, argsChannel, argsInstallTime, configAbility.isShowLog, configAbility.isTestServer
        )
    }

    private fun initGroMore(context: Context) {
        configGroMore?.let { config ->
            GroMorePlatform.apply {
                init(context, config.appId, config.appName, configAbility.isDebug)
                // Inside apply, this is the platform object itself, so that object becomes the
                // registered source.
                AdSdkInitializer.addAdPlatformSource(this)
            }
        }
    }

    private fun initTopOn(context: Context) {
        configTopOn?.let { config ->
            TopOnPlatform.apply {
                init(context, config.appId, config.appKey, configAbility.isDebug)
                AdSdkInitializer.addAdPlatformSource(this)
            }
        }
    }

    /**
     * 开启GroMore广告平台
     */
    fun enableGroMore(config: ConfigGroMore): AdSdkProviderBuilder {
        // A second call replaces the earlier config, so the last one wins.
        this.configGroMore = config
        return this
    }

    /**
     * 开启GroMore广告平台
     *
     * @param appId GroMore平台配置的应用ID
     * @param appName GroMore平台注册的应用名称
     */
    fun enableGroMore(appId: String, appName: String): AdSdkProviderBuilder {
        return enableGroMore(ConfigGroMore(appId, appName))
    }

    /**
     * 开启TopOn广告平台
     */
    fun enableTopOn(config: ConfigTopOn): AdSdkProviderBuilder {
        this.configTopOn = config
        return this
    }

    /**
     * 开启TopOn广告平台
     *
     * @param appId TopOn平台配置的应用ID
     * @param appKey TopOn平台配置的应用Key
     */
    fun enableTopOn(appId: String, appKey: String) : AdSdkProviderBuilder {
        return enableTopOn(ConfigTopOn(appId, appKey))
    }

    /**
     * Each call runs all initialisation again and returns a new AdSdkProvider with default
     * AdProviderParams.
     */
    override fun getAdProvider(context: Context): IAdProvider {
        initGroMore(context)
        initTopOn(context)
        initAdSdk(context)
        return AdSdkProvider(AdProviderParams())
    }

    /**
     * 设置AdCoreSdk能力配置，如果不进行设置则使用使用默认设置
     */
    fun setAbility(ability: ConfigAbility): AdSdkProviderBuilder {
        this.configAbility = ability
        return this
    }
}
