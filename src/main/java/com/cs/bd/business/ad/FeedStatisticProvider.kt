/*
 * Acts as a factory function that returns a new AdProxyStatisticFeed holding the stored entrance
 * on each call.
 */
package com.cs.bd.business.ad

import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticFeed
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic

internal class FeedStatisticProvider(
        private val statisticEntrance: String): () -> IAdProxyStatistic {

    override fun invoke(): IAdProxyStatistic {
        return AdProxyStatisticFeed(statisticEntrance)
    }
}
