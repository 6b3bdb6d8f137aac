/*
 * Forwards setup, user-consent, global listener and test-tool calls to the core initializer, the
 * event manager and the platform objects. It also caches full-screen and feed ad strategy objects
 * in two nested maps, keyed first by virtual ad id and then by strategy identity. The get methods
 * look in that cache; on a miss they build a strategy with the supplied factory and store it
 * through the matching set method, so later calls with the same pair return the same instance. The
 * splash, home and hot-start methods only create the matching strategy builder and start it.
 */
package com.cs.bd.business.ad

import android.app.Application
import android.content.Context

import androidx.activity.ComponentActivity

import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.common.ConstAdDefaultSetting
import com.cs.bd.business.ad.common.ConstAdPlatform
import com.cs.bd.business.ad.core.AdCoreInitializer
import com.cs.bd.business.ad.manager.listener.AdEventManager
import com.cs.bd.business.ad.manager.listener.IAdListener
import com.cs.bd.business.ad.manager.sdk.AdSdkProviderBuilder
import com.cs.bd.business.ad.platforms.gromore.GroMorePlatform
import com.cs.bd.business.ad.platforms.topon.TopOnPlatform
import com.cs.bd.business.ad.strategy.ColdStartHomeAdStrategy
import com.cs.bd.business.ad.strategy.ColdStartSplashAdStrategy
import com.cs.bd.business.ad.strategy.FeedAdStrategy
import com.cs.bd.business.ad.strategy.FullScreenAdStrategy
import com.cs.bd.business.ad.strategy.HotStartAdStrategy
import com.cs.bd.business.ad.util.AdStatistic

object AdModuleApi {

	/**
	 * Used as the key whenever the strategy identity is null, so getFeedAd("x") and getFeedAd("x",
	 * "Def") address the same entry.
	 */
	private const val DefaultIdentity = "Def"

	/**
	 * The outer key is the virtual ad id and the inner key is the strategy identity or
	 * DefaultIdentity; entries are created lazily by get and set and are never removed in this
	 * object.
	 */
	private val sFullScreenAdMap = mutableMapOf<String, MutableMap<String, FullScreenAdStrategy>>()
	private val sFeedAdMap = mutableMapOf<String, MutableMap<String, FeedAdStrategy>>()

	fun init(app: Application, ability: ConfigAbility, complianceInitializer: AdCoreInitializer.ComplianceInitializer) {
		AdCoreInitializer.init(app, ability, complianceInitializer)
	}

	fun init(
			app: Application,
			ability: ConfigAbility,
			adSdkProviderBuilder: AdSdkProviderBuilder,
			statisticUploader: AdStatistic.IAdStatisticUploader
	) {
		// Wraps the given builder and uploader in an anonymous ComplianceInitializer, so both init
		// overloads reach AdCoreInitializer.init the same way.
		val complianceInitializer: AdCoreInitializer.ComplianceInitializer = object : AdCoreInitializer.ComplianceInitializer {
			override fun getCoreAdProviderBuilder(): AdSdkProviderBuilder {
				return adSdkProviderBuilder
			}

			override fun getCoreAdStatisticUploader(): AdStatistic.IAdStatisticUploader {
				return statisticUploader
			}
		}
		init(app, ability, complianceInitializer)
	}

	fun launchTestTools(context: Context, adPlatform: ConstAdPlatform) {
		// Only GroMore and TopOn have test tools here; any other platform is silently ignored.
		when (adPlatform) {
			ConstAdPlatform.GroMore -> GroMorePlatform.launchTestTools(context)
			ConstAdPlatform.TopOn -> TopOnPlatform.launchTestTools(context)
			else -> {}
		}
	}

	/**
	 * 用户同意协议后调用
	 */
	fun onUserAgreementAccepted() {
		AdCoreInitializer.onUserAgreementAccept()
	}

	fun addGlobalAdListener(adListener: IAdListener) {
		AdEventManager.addAdListener(adListener)
	}

	fun removeGlobalAdListener(adListener: IAdListener) {
		AdEventManager.removeAdListener(adListener)
	}

	/**
	 * The flags here only take effect when no strategy exists yet for this pair, because they are
	 * captured in a factory lambda that runs only on a cache miss; an existing entry is returned
	 * unchanged even if the flags differ.
	 */
	fun getFullScreenAd(
			adVirtualId: String,
			adStrategyIdentity: String? = null,
			isTriggerMode: Boolean = false,
			isAutoPreload: Boolean = false,
			statisticRewardAd: Boolean = false,
			statisticIsFirstStart: Boolean = false,
			statisticEntrance: String = "-1",
			statisticObject: String = ""
	): FullScreenAdStrategy {
		return getFullScreenAd(
				adVirtualId,
				adStrategyIdentity,
				buildInNotExist = {
					FullScreenAdStrategy(
							{ adVirtualId },
							FullScreenStatisticProvider(statisticRewardAd, statisticIsFirstStart, statisticEntrance, statisticObject),
							isTriggerMode = isTriggerMode, isAutoPreload = isAutoPreload
					)
				}
		)
	}

	/**
	 * 取[adVirtualId]及[adStrategyIdentity]对应的全屏广告Obj（如：激励、插屏），不存在则通过[buildInNotExist]创建并返回
	 */
	fun getFullScreenAd(
			adVirtualId: String,
			adStrategyIdentity: String? = null,
			buildInNotExist: () -> FullScreenAdStrategy
	): FullScreenAdStrategy {
		// Creates and registers an empty inner map the first time this id is seen, before the
		// identity lookup.
		val identityMap = sFullScreenAdMap[adVirtualId] ?: mutableMapOf<String, FullScreenAdStrategy>().also {
			sFullScreenAdMap[adVirtualId] = it
		}
		// On a miss the factory runs once and its result is stored through setFullScreenAd under
		// the same identity, with null mapped to DefaultIdentity, so a second call with that pair
		// returns it without calling the factory.
		val strategyRet = identityMap[adStrategyIdentity ?: DefaultIdentity] ?: buildInNotExist().also {
			setFullScreenAd(adVirtualId, adStrategyIdentity, it)
		}
		return strategyRet
	}

	/**
	 * 设置[adVirtualId]及[adStrategyIdentity]对应的全屏广告Obj，如:激励、插屏。
	 * [adStrategyIdentity]为null则为默认对象
	 */
	fun setFullScreenAd(adVirtualId: String, adStrategyIdentity: String? = null, adStrategy: FullScreenAdStrategy) {
		val identityMap = sFullScreenAdMap[adVirtualId] ?: mutableMapOf<String, FullScreenAdStrategy>().also {
			sFullScreenAdMap[adVirtualId] = it
		}
		// Overwrites any strategy already stored for this pair; the previous object is simply
		// dropped from the map.
		identityMap[adStrategyIdentity ?: DefaultIdentity] = adStrategy
	}

	fun getFeedAd(
			adVirtualId: String,
			adStrategyIdentity: String? = null,
			adAutoLoadNextAfterShown: Boolean = false,
			statisticEntrance: String = "-1"
	): FeedAdStrategy {
		// Follows the same caching rule as getFullScreenAd: adAutoLoadNextAfterShown and
		// statisticEntrance apply only when the strategy is first built.
		return getFeedAd(
				adVirtualId,
				adStrategyIdentity,
				buildInNotExist = {
					FeedAdStrategy({ adVirtualId }, FeedStatisticProvider(statisticEntrance), adAutoLoadNextAfterShown = adAutoLoadNextAfterShown)
				}
		)
	}

	/**
	 * 取[adVirtualId]及[adStrategyIdentity]对应的信息流广告Obj，不存在则通过[buildInNotExist]创建并返回
	 */
	fun getFeedAd(
			adVirtualId: String,
			adStrategyIdentity: String? = null,
			buildInNotExist: () -> FeedAdStrategy
	): FeedAdStrategy {
		val identityMap = sFeedAdMap[adVirtualId] ?: mutableMapOf<String, FeedAdStrategy>().also {
			sFeedAdMap[adVirtualId] = it
		}
		// Mirrors the full-screen lookup but uses sFeedAdMap; for example, getFeedAd("x") followed
		// by getFeedAd("x", null) builds once and returns the same FeedAdStrategy.
		val strategyRet = identityMap[adStrategyIdentity ?: DefaultIdentity] ?: buildInNotExist().also {
			setFeedAd(adVirtualId, adStrategyIdentity, it)
		}
		return strategyRet
	}

	/**
	 * 设置[adVirtualId]及[adStrategyIdentity]对应的信息流广告Obj。
	 * [adStrategyIdentity]为null则为默认对象
	 */
	fun setFeedAd(adVirtualId: String, adStrategyIdentity: String? = null, adStrategy: FeedAdStrategy) {
		val identityMap = sFeedAdMap[adVirtualId] ?: mutableMapOf<String, FeedAdStrategy>().also {
			sFeedAdMap[adVirtualId] = it
		}
		identityMap[adStrategyIdentity ?: DefaultIdentity] = adStrategy
	}

	/**
	 * 全屏广告冷启开屏策略
	 */
	fun startColdStartSplashAdStrategy(
			context: Context,
			isFirstStart: Boolean,
			pageCreateTimestamp: Long, adLoadTimeout: Long,
			adStrategyListener: ColdStartSplashAdStrategy.AdStrategyListener,
			adConfigBuilder: ColdStartSplashAdStrategy.AdStrategyConfigBuilder
	): ColdStartSplashAdStrategy {
		// Returns the started strategy, so the caller can keep a reference to it.
		return ColdStartSplashAdStrategy.Builder(
				context,
				isFirstStart,
				pageCreateTimestamp, adLoadTimeout,
				adStrategyListener,
				adConfigBuilder
		).start()
	}

	/**
	 * 全屏广告冷启首页策略-预加载
	 */
	fun startColdStartHomeAdPreload(
			context: Context,
			isFirstStart: Boolean,
			adConfigBuilder: ColdStartHomeAdStrategy.AdStrategyConfigBuilder
	): ColdStartHomeAdStrategy.Preloader {
		// The preloader takes a context and a config, while the presenter below needs only the
		// activity.
		return ColdStartHomeAdStrategy.Preloader.Builder(
				context,
				isFirstStart,
				adConfigBuilder
		).start()
	}

	/**
	 * 全屏广告冷启首页策略-展示
	 */
	fun startColdStartHomeAdPresent(
			activity: ComponentActivity
	): ColdStartHomeAdStrategy.Presenter {
		return ColdStartHomeAdStrategy.Presenter.Builder(
				activity
		).start()
	}

	/**
	 * 全屏广告热启策略
	 */
	fun startHotStartAd(
			isFirstStart: Boolean,
			configBuilder: HotStartAdStrategy.AdStrategyConfigBuilder,
			intervalSplash: Long = ConstAdDefaultSetting.IntervalHotStartSplash,
			intervalInterstitial: Long = ConstAdDefaultSetting.IntervalHotStartInterstitial
	) {
		// Unlike the other start methods this returns nothing, and both intervals fall back to
		// ConstAdDefaultSetting values when omitted.
		HotStartAdStrategy.Builder(
				isFirstStart,
				configBuilder,
				intervalSplash,
				intervalInterstitial
		).start()
	}

}
