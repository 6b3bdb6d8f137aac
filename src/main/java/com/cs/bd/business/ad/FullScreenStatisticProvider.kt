/*
 * Acts as a factory function that builds a new reward or interstitial statistic object on each
 * call, passing the same first-start, entrance and object values to either type.
 */
package com.cs.bd.business.ad

import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticInterstitial
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticReward
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic

internal class FullScreenStatisticProvider(
        private val statisticRewardAd: Boolean, private val statisticIsFirstStart: Boolean,
        private val statisticEntrance: String, private val statisticObject: String): () -> IAdProxyStatistic{

    override fun invoke(): IAdProxyStatistic {
        // When statisticRewardAd is false, which is the default in AdModuleApi, the interstitial
        // statistic type is built.
        return if (statisticRewardAd) {
            AdProxyStatisticReward(statisticIsFirstStart, statisticEntrance, statisticObject)
        } else {
            AdProxyStatisticInterstitial(statisticIsFirstStart, statisticEntrance, statisticObject)
        }
    }
}
