/*
 * Supplies advertising configuration through overridable methods with defaults: SDK app
 * credentials, an ad-logic setting and three groups of placements, each placement an Ad that pairs
 * a fixed location number with an id. Every constructor that takes two values per setting resolves
 * them through the companion's environmentId. That picks the first value when
 * FlavorsConfig.isTestServer() returns true and the second otherwise. The choice is made once,
 * when the object is constructed, so an object built before the server flag is settled keeps
 * whatever the flag said at that moment. Implementers override only what they need; the rest
 * return null or default groups.
 */
package com.cs.bd.flavors.configs

import com.cs.bd.flavors.provider.FlavorsConfig

interface FlavorsAdConfig {

    /**
     *  配置GroMore的信息
     */
    fun configGromore(): Gromore? = null

    /**
     * 配置TopOn的信息
     */
    fun configTopon(): TopOn? = null

    /**
     * 配置广告逻辑的信息
     */
    fun configAdLogic(): AdLogic = AdLogic.DefaultConfig

    /**
     * 配置通用模块的广告id相关的信息
     */
    fun adsCommon(): CommonAds = CommonAds()

    /**
     * 配置APP金钱都相关的广告id信息
     */
    fun adsMoney(): MoneyAds = MoneyAds()

    /**
     * 配置相机相关的广告id信息
     */
    fun adsCamera(): CameraAds = CameraAds()

    interface Ads {
        companion object {
            /**
             * Every MoneyAds and CameraAds id defaults to this marker. DisablePair gives the same
             * marker for both environments, so passing it to a Pair constructor yields "-1"
             * whatever the flag says.
             */
            val Disable = "-1"
            val DisablePair = Disable to Disable
        }
    }

    /**
     * Unlike the other groups, ids here default to an empty string, not Ads.Disable.
     */
    class CommonAds(
        idSplashColdStartFirst: String = "",
        idSplashColdStartSecond: String = "",
        idSplashHotStartFirst: String = "",
        idSplashHotStartSecond: String = "",
        idInterstitialColdStartFirst: String = "",
        idInterstitialColdStartSecond: String = "",
    ) : Ads {
        /**
         * Location numbers are fixed by the field, not by the caller; splashHotStartFirst is
         * always location 3 whatever id it carries.
         */
        val splashColdStartFirst = Ad(1, idSplashColdStartFirst)
        val splashColdStartSecond = Ad(2, idSplashColdStartSecond)
        val splashHotStartFirst = Ad(3, idSplashHotStartFirst)
        val splashHotStartSecond = Ad(4, idSplashHotStartSecond)
        val interstitialColdStartFirst = Ad(5, idInterstitialColdStartFirst)
        val interstitialColdStartSecond = Ad(6, idInterstitialColdStartSecond)

        /**
         * Each pair is (test, release): passing "a" to "b" stores "a" when isTestServer() is true
         * and "b" otherwise. There are no defaults here, so all six pairs must be given; use
         * Ads.DisablePair for a slot that should stay off.
         */
        constructor(
            idSplashColdStartFirst: Pair<String, String>,
            idSplashColdStartSecond: Pair<String, String>,
            idSplashHotStartFirst: Pair<String, String>,
            idSplashHotStartSecond: Pair<String, String>,
            idInterstitialColdStartFirst: Pair<String, String>,
            idInterstitialColdStartSecond: Pair<String, String>,
        ) : this(
            idSplashColdStartFirst = environmentId(idSplashColdStartFirst),
            idSplashColdStartSecond = environmentId(idSplashColdStartSecond),
            idSplashHotStartFirst = environmentId(idSplashHotStartFirst),
            idSplashHotStartSecond = environmentId(idSplashHotStartSecond),
            idInterstitialColdStartFirst = environmentId(idInterstitialColdStartFirst),
            idInterstitialColdStartSecond = environmentId(idInterstitialColdStartSecond),
        )
    }

    class MoneyAds(
        idNewUseReceiveResultFeedAd: String = Ads.Disable,
        idPopFeedAd: String = Ads.Disable,
        idRedPackFeedAd: String = Ads.Disable,
        idRedPackGroupFeedAd: String = Ads.Disable,
        idWithdrawRewardedAd: String = Ads.Disable,
        idVideoRedPackRewardedAd: String = Ads.Disable,
        idNewUserRewardedAd: String = Ads.Disable,
        idRedPackReturnHomeInter: String = Ads.Disable,
        idRedPackReturnInter: String = Ads.Disable,
        idDailyEnterRedPackInter: String = Ads.Disable,
        idInterSmallRedPocketReceived: String = Ads.Disable,
        idGoldTabFeedAd: String = Ads.Disable,
    ) : Ads {
        /**
         * Locations here run from 5 to 16 and overlap CommonAds (5, 6) and CameraAds (7 to 10). A
         * location number therefore identifies a slot only within its own group.
         */
        val feedNewUseReceiveResultAd = Ad(5, idNewUseReceiveResultFeedAd)
        val feedPopAd = Ad(6, idPopFeedAd)
        val feedRedPackAd = Ad(7, idRedPackFeedAd)
        val feedRedPackGroupAd = Ad(8, idRedPackGroupFeedAd)
        val rewardWithdrawAd = Ad(9, idWithdrawRewardedAd)
        val rewardVideoRedPackAd = Ad(10, idVideoRedPackRewardedAd)
        val rewardNewUserAd = Ad(11, idNewUserRewardedAd)
        val interstitialRedPackReturnHome = Ad(12, idRedPackReturnHomeInter)
        val interstitialRedPackReturn = Ad(13, idRedPackReturnInter)
        val interstitialDailyEnterRedPackAd = Ad(14, idDailyEnterRedPackInter)
        val interstitialSmallRedPocketReceived = Ad(15, idInterSmallRedPocketReceived)
        val feedGoldTabAd = Ad(16, idGoldTabFeedAd)

        /**
         * It works the same as the CommonAds pair constructor: all twelve pairs are required and
         * each is resolved to its test or release member as the object is built.
         */
        constructor(
            idNewUseReceiveResultFeedAd: Pair<String, String>,
            idPopFeedAd: Pair<String, String>,
            idRedPackFeedAd: Pair<String, String>,
            idRedPackGroupFeedAd: Pair<String, String>,
            idWithdrawRewardedAd: Pair<String, String>,
            idVideoRedPackRewardedAd: Pair<String, String>,
            idNewUserRewardedAd: Pair<String, String>,
            idRedPackReturnHomeInter: Pair<String, String>,
            idRedPackReturnInter: Pair<String, String>,
            idDailyEnterRedPackInter: Pair<String, String>,
            idInterSmallRedPocketReceived: Pair<String, String>,
            idGoldTabFeedAd: Pair<String, String>,
        ) : this(
            idNewUseReceiveResultFeedAd = environmentId(idNewUseReceiveResultFeedAd),
            idPopFeedAd = environmentId(idPopFeedAd),
            idRedPackFeedAd = environmentId(idRedPackFeedAd),
            idRedPackGroupFeedAd = environmentId(idRedPackGroupFeedAd),
            idWithdrawRewardedAd = environmentId(idWithdrawRewardedAd),
            idVideoRedPackRewardedAd = environmentId(idVideoRedPackRewardedAd),
            idNewUserRewardedAd = environmentId(idNewUserRewardedAd),
            idRedPackReturnHomeInter = environmentId(idRedPackReturnHomeInter),
            idRedPackReturnInter = environmentId(idRedPackReturnInter),
            idDailyEnterRedPackInter = environmentId(idDailyEnterRedPackInter),
            idInterSmallRedPocketReceived = environmentId(idInterSmallRedPocketReceived),
            idGoldTabFeedAd = environmentId(idGoldTabFeedAd),
        )
    }

    class CameraAds(
        idRewardColdStart: String = Ads.Disable,
        idRewardFunction: String = Ads.Disable,
        idFeedAlbum: String = Ads.Disable,
        idFeedHome: String = Ads.Disable,
    ) : Ads {
        /**
         * Locations 7 to 10 repeat numbers used by MoneyAds, so the group matters as well as the
         * number.
         */
        val rewardColdStart = Ad(7, idRewardColdStart)
        val rewardFunction = Ad(8, idRewardFunction)
        val feedAlbum = Ad(9, idFeedAlbum)
        val feedHome = Ad(10, idFeedHome)

        constructor(
            idRewardColdStart: Pair<String, String>,
            idRewardFunction: Pair<String, String>,
            idFeedAlbum: Pair<String, String>,
            idFeedHome: Pair<String, String>,
        ) : this(
            idRewardColdStart = environmentId(idRewardColdStart),
            idRewardFunction = environmentId(idRewardFunction),
            idFeedAlbum = environmentId(idFeedAlbum),
            idFeedHome = environmentId(idFeedHome),
        )
    }

    companion object {
        /**
         * 根据环境选择字符串
         */
        private fun <T> environmentId(testId: T, releaseId: T): T {
            return if (FlavorsConfig.isTestServer()) testId else releaseId
        }

        /**
         * 根据环境选择字符串
         */
        private fun <T> environmentId(pairsId: Pair<T, T>): T = environmentId(pairsId.first, pairsId.second)
    }

    class Gromore(
        val appId: String,
    ) {
        /**
         * Two strings select this constructor and one string the primary, so callers choose
         * between passing a resolved id and letting the flag choose.
         */
        constructor(
            testAppId: String,
            releaseAppId: String,
        ) : this(
            appId = environmentId(testAppId, releaseAppId),
        )
    }

    class TopOn(
        val appId: String,
        val appKey: String,
    ) {
        /**
         * The id and the key are resolved by separate calls with the same flag, so both come from
         * the test pair or both from the release pair.
         */
        constructor(
            testAppId: String,
            testAppKey: String,
            releaseAppId: String,
            releaseAppKey: String,
        ) : this(
            appId = environmentId(testAppId, releaseAppId),
            appKey = environmentId(testAppKey, releaseAppKey)
        )
    }

    class Ad(
        val adLocation: Int,
        val adVirtualId: String,
    ) {
        constructor(
            adLocation: Int,
            testAdVirtualId: String,
            releaseAdVirtualId: String,
        ) : this(
            adLocation = adLocation,
            adVirtualId = environmentId(testAdVirtualId, releaseAdVirtualId)
        )

        /**
         * Returns only the id, so an Ad in a string template or concatenation yields its id
         * without the location.
         */
        override fun toString(): String = adVirtualId

    }

    class AdLogic(
        val redPackFeedAdInterval: Long,
    ) {
        companion object {
            /**
             * 5L to 2L gives an interval of 5 on the test server and 2 on release. Being a
             * companion value, it is built when the companion is first used and keeps the flag
             * read at that time.
             */
            val DefaultConfig = AdLogic(5L to 2L)
        }

        /**
         * Long and Pair are distinct parameter types, so AdLogic(3L) stores 3 directly while
         * AdLogic(3L to 1L) resolves by environment.
         */
        constructor(
            redPackFeedAdInterval: Pair<Long, Long>,
        ) : this(redPackFeedAdInterval = environmentId(redPackFeedAdInterval.first, redPackFeedAdInterval.second))
    }

}
